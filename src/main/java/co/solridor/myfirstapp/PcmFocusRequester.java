package co.solridor.myfirstapp;

/**
 * Moves focus to the bound view holder at the given position of the
 * activity's first adapter, if that holder still exists.
 */
public final class PcmFocusRequester implements Runnable
{
    public final co.solridor.myfirstapp.PCMActivity activity;
    public final int position;

    public PcmFocusRequester(co.solridor.myfirstapp.PCMActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run()
    {
        PCMActivity.HindiAdapter adapter;
        if((adapter = this.activity.hindiAdapter) != null)
        {
            if(adapter.holders != null)
            {
                PCMActivity.HindiViewHolder holder;
                if((holder = adapter.holders.get(this.position)) != null)
                {
                    holder.rootView.requestFocus();
                }
            }
        }
    }
}
