// Stand-in for androidx.viewbinding:viewbinding (not served by the registries here):
// the interface that every generated binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
