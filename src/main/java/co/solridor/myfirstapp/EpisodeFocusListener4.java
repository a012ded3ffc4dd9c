/*
 * Keeps an episode row's focus in step with the owning screen's state. When a row gains focus, the
 * screen is marked as being in the episode list, the row becomes its default click target, and the
 * episode number with its name and plot fill the shared detail text views; when the row loses
 * focus, it is only deselected.
 */
package co.solridor.myfirstapp;

import android.view.View;

public final class EpisodeFocusListener4 implements View.OnFocusChangeListener
{
	public final WSEpiDetails.EpisodeAdapter parent;
	public final WSEpiDetails.EpisodeHolder viewHolder;
	public final int position;
	@Override
	public void onFocusChange(View p1, boolean p2)
	{
		if (p2) {
			parent.owner.inEpisodeList = true;
			parent.owner.defaultClickTarget = p1;
			viewHolder.rootView.setSelected(true);
			// Episode number and name are joined with no separator between them.
			parent.owner.durationView.setText(parent.owner.episodes.get(position).getEpisode_no() + parent.owner.episodes.get(position).getName());
			parent.owner.genreView.setText(parent.owner.episodes.get(position).getPlot());
			return;
		}
		viewHolder.rootView.setSelected(false);
	}
	public EpisodeFocusListener4(WSEpiDetails.EpisodeAdapter parent, WSEpiDetails.EpisodeHolder viewHolder, int position)
	{
		this.parent= parent;
		this.viewHolder= viewHolder;
		this.position= position;
	}
	
}
