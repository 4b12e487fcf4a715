// Stand-in for androidx.recyclerview's LinearLayoutManager: RecyclerView's stand-in always lays
// its rows out in one vertical line.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
