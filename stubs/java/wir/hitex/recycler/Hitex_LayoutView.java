// Stand-in for the Hitex_LayoutView B4A library: a scrolling list whose rows the module builds and
// fills in its "<ev>_oncreateviewholder" and "<ev>_onbindviewholder" subs, over Android's ListView.
package wir.hitex.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4j.object.JavaObject;

public class Hitex_LayoutView extends ViewWrapper<ListView> {
    private String ev;
    private BaseAdapter adapter;
    private int count;
    private int scrolledTo = -1;
    private boolean scrolling;

    public Hitex_LayoutView Initializer(BA ba, String eventName) {
        this.ba = ba;
        this.ev = eventName.toLowerCase(BA.cul);
        return this;
    }

    public Hitex_LayoutView ListView() {
        return this;
    }

    /** A grid of one column is a list; wider grids are not used here. */
    public Hitex_LayoutView GridView(int columns) {
        return this;
    }

    public JavaObject getRecyclerView() {
        JavaObject view = new JavaObject();
        view.setObject(getObject());
        return view;
    }

    /** Shows the row; asked again for the same row (as the count is read while scrolling), it does nothing. */
    public void ScrollToPosition(int position) {
        if (scrolling || position == scrolledTo) {
            return;
        }
        scrolledTo = position;
        scrolling = true;
        try {
            getObject().setSelection(position);
        } finally {
            scrolling = false;
        }
    }

    public void Build() {
        final ListView list = new ListView(ba.context);
        list.setDivider(null);
        if (ba.subExists(ev + "_itemclick")) {
            list.setOnItemClickListener((parent, row, position, id) ->
                    ba.raiseEvent(list, ev + "_itemclick", ((Row) row).holder, position));
        }
        setObject(list);
    }

    /** Starts asking the module for its rows; while the module is paused, the count it gave last stands. */
    public void Show() {
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                Object answer = ba.raiseEvent(getObject(), ev + "_getitemcount");
                if (answer != null) {
                    count = (Integer) answer;
                }
                return count;
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Row row = (Row) convertView;
                if (row == null) {
                    row = new Row(getObject());
                    ba.raiseEvent(getObject(), ev + "_oncreateviewholder", row.holder, 0);
                }
                ba.raiseEvent(getObject(), ev + "_onbindviewholder", row.holder, position);
                return row;
            }
        };
        getObject().setAdapter(adapter);
    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** A row: the holder panel, as wide as the list and as high as the module sets it. */
    private static class Row extends ViewGroup {
        final PanelWrapper holder = new PanelWrapper();

        Row(ListView list) {
            super(list.getContext());
            int width = list.getWidth() > 0 ? list.getWidth() : list.getLayoutParams().width;
            BALayout panel = new BALayout(list.getContext());
            holder.setObject(panel);
            addView(panel, new BALayout.LayoutParams(0, 0, width, 0));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            ViewGroup.LayoutParams lp = holder.getObject().getLayoutParams();
            holder.getObject().measure(MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), lp.height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            holder.getObject().layout(0, 0, holder.getObject().getMeasuredWidth(), holder.getObject().getMeasuredHeight());
        }
    }
}
