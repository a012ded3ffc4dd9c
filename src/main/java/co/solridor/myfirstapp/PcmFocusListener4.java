package co.solridor.myfirstapp;

import android.view.View;

import unnamed.MiscUtils;

public final class PcmFocusListener4 implements View.OnFocusChangeListener {
    public final PCMActivity.PcmGridRow parent;
    public final PCMActivity.PcmGridHolder item;
    public final int position;

    public PcmFocusListener4(PCMActivity.PcmGridRow parent, PCMActivity.PcmGridHolder item, int position) {
        this.parent = parent;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            parent.outer.hasFocusedItem = true;
            parent.outer.focusedView = v;

            item.rootView.setSelected(true);
            MiscUtils.animate(MiscUtils.scaleUp(parent.outer.gridList, position, v, 1.1f, 1.1f), 30, 1.0f);
        } else {
            MiscUtils.animate(MiscUtils.scaleDown(item.rootView, false, v, 1.0f, 1.0f), 10, 0.0f);
        }
    }
}
