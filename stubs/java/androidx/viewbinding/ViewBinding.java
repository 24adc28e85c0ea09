/*
 * Stand-in for androidx.viewbinding:viewbinding, which the registry does not serve: the one interface
 * that the generated bindings in com.belvevan.study.databinding implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
