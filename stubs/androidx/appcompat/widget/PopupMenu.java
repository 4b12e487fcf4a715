// Stand-in for androidx.appcompat's PopupMenu, which no registry here serves: the platform's
// PopupMenu gives the menu, the item click listener and show.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class PopupMenu extends android.widget.PopupMenu {
    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }
}
