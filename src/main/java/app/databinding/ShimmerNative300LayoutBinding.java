/*
 * Base type for the shimmer placeholder layout; it exposes no view fields and only forwards its
 * constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerNative300LayoutBinding extends ViewDataBinding {

    public ShimmerNative300LayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
