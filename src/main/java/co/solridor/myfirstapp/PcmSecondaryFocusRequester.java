package co.solridor.myfirstapp;

/**
 * Moves focus to the bound view holder at the given position of the
 * activity's second adapter, if that holder still exists.
 */
public final class PcmSecondaryFocusRequester implements Runnable
{
    public final co.solridor.myfirstapp.PCMActivity activity;
    public final int position;

    public PcmSecondaryFocusRequester(co.solridor.myfirstapp.PCMActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run()
    {
        PCMActivity.MalayalamAdapter adapter;
        if((adapter = this.activity.malayalamAdapter) != null)
        {
            if(adapter.holders != null)
            {
                PCMActivity.MalayalamViewHolder holder;
                if((holder = adapter.holders.get(this.position)) != null)
                {
                    holder.rootView.requestFocus();
                }
            }
        }
    }
}
