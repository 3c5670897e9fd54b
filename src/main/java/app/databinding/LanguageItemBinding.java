/*
 * Holds the flag image, name text and selection image of a language item; each is assigned once by
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melbeto.remote.tv.view.fonts.TextViewManropeMedium;

public abstract class LanguageItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView flag;

    @NonNull
    public final TextViewManropeMedium name;

    @NonNull
    public final ImageView select;

    /**
     * The selection image is passed before the name, unlike the order in which the fields are
     * declared.
     */
    public LanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView flag, ImageView select, TextViewManropeMedium name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flag = flag;
        this.select = select;
        this.name = name;
    }
}
