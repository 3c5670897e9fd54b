#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs onto the class path, makes their resources
# readable by Debian's aapt v1, builds the app's R and resource package, and writes Robolectric's
# test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.melbeto.remote.tv

rm -rf "$T/aar" "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/test-classes"

unpack() { # $1 = folder of AARs, $2 = classes folder
  local aar name
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    mkdir -p "$T/aar/$name"
    unzip -qo "$aar" -d "$T/aar/$name"
    [ -f "$T/aar/$name/classes.jar" ] && unzip -qo "$T/aar/$name/classes.jar" -d "$2"
    for jar in "$T/aar/$name"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$2"
    done
  done
  rm -rf "$2/module-info.class" "$2/META-INF/versions"
}
unpack "$T/aars" "$T/classes"
unpack "$T/test-aars" "$T/test-classes"

# Library resources, rewritten for aapt v1.
RES_ARGS=()
PACKAGES=()
for dir in "$T"/aar/*/; do
  name=$(basename "$dir")
  [ -d "$dir/res" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && PACKAGES+=("$pkg")
  cp -r "$dir/res" "$T/aar-res/$name"
  find "$T/aar-res/$name" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
    -e 's#<attr name="android:([A-Za-z]+)" format="[^"]*"#<attr name="android:\1"#g' \
    -e 's#<attr format="[^"]*" name="android:([A-Za-z]+)"#<attr name="android:\1"#g' \
    -e 's#<id name="([^"]*)"( */>|>[^<]*</id>)#<item type="id" name="\1"/>#g'
  find "$T/aar-res/$name" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -E \
    -e 's#"@id/#"@+id/#g'
  RES_ARGS+=(-S "$T/aar-res/$name")
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" -A src/main/assets \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"

# The app's R with inner classes open to extension; each library package gets a small R whose
# inner classes extend the app's, so library code finds its fields there.
R="$T/generated-sources/r/${APP_PACKAGE//.//}/R.java"
sed -i -E 's/public static final class/public static class/' "$R"
classes=$(grep -oE 'public static class [a-z]+' "$R" | awk '{print $4}')
for pkg in $(printf '%s\n' "${PACKAGES[@]}" | sort -u); do
  out="$T/generated-sources/r/${pkg//.//}"
  mkdir -p "$out"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for c in $classes; do echo "  public static class $c extends $APP_PACKAGE.R.$c {}"; done
    echo "}"
  } > "$out/R.java"
done

mkdir -p "$T/classes/com/android/tools"
cat > "$T/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
