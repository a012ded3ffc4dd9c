/*
 * Fills an UpdateActivity's update screen from the first object of a JSON array response. It shows
 * the version, one change note per step view, and wires both buttons to the download link. A JSON
 * failure or a request error shows a short toast instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import co.solridor.myfirstapp.UpdateActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateCheckCallback implements VolleyRequester.JsonArrayCallback {
        public final UpdateActivity activity;

        public UpdateCheckCallback(final UpdateActivity activity) {
            this.activity=activity;
        }

        @Override
        public final void onSuccess(final JSONArray array) {
            final UpdateActivity act = this.activity;
            try {
                // getJSONObject(0) throws JSONException for an empty array or a non-object entry,
                // which reaches the catch. The optString reads return an empty string for absent
                // keys.
                JSONObject jo = array.getJSONObject(0);
                String tvVersion = jo.optString("tv_version");
                String tvName = jo.optString("tv_name");
                String linkTv = jo.optString("link_tv");
                boolean hasNotes = false;
                // Version baru
                act.versionText.setText(tvVersion);
                act.versionText.setVisibility(View.VISIBLE);
                // Changelog
                for(int cA = 0; act.stepTexts.length > cA; ++cA) {
                    int i = cA + 1;
                    String note = jo.optString("change_note_" + i);
                    if(!note.isEmpty()) {
                        act.stepTexts[cA].setText(note);
                        act.stepTexts[cA].setVisibility(View.VISIBLE);
                        hasNotes = true;
                    }
                    else {
                        act.stepTexts[cA].setVisibility(View.GONE);
                    }
                }
                // The whole notes section is hidden when every note was empty.
                act.changeNotesLayout.setVisibility(hasNotes ? View.VISIBLE : View.GONE);
                // Button download
                act.openLinkButton.setOnClickListener(new ActionClickListener2(3, this, linkTv));
                act.downloadButton.setOnClickListener(new ActionClickListener(this, linkTv, tvName, 1));
            } catch (JSONException e) {
                Toast.makeText(act, "Invalid update data", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public final void onError(final String message) {
            Toast.makeText(this.activity, "Failed to check updates", Toast.LENGTH_SHORT).show();
        }
    }
