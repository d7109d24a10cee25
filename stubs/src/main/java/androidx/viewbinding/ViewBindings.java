// Stand-in for androidx.databinding:viewbinding (not served), which powerspinner needs
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

public class ViewBindings {
    public static <T extends View> T findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) root;
        for (int i = 0; i < g.getChildCount(); i++) {
            T v = g.getChildAt(i).findViewById(id);
            if (v != null) return v;
        }
        return null;
    }
}
