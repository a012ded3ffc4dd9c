package co.solridor.myfirstapp.player;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UrlBuilder;
import unnamed.FirebaseHelper;
import unnamed.Prefs;
import unnamed.Channel;
import unnamed.ApiClient;

public final class LoadCallback implements SliderPlayerActivity.PlaylistListener {

    public final SliderPlayerActivity activity;
    public final Channel channel;

    public LoadCallback(SliderPlayerActivity activity, Channel channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public void onFailure() {
        this.activity.servingLocally = false;
        String configValue;
        if(this.channel.getPremium().equalsIgnoreCase("yes")) {
            Prefs.getInstance(this.activity); configValue = Prefs.getHspToken();
        }else {
            Prefs.getInstance(this.activity); configValue = Prefs.getHtstrToken();
        }
        ApiClient coreService = this.activity.apiClient;
        String path = this.activity.sourcePath;
        this.activity.firebaseHelper.getClass();
        coreService.fetchStreamConfig(FirebaseHelper.decrypt(path), configValue, this.channel.getLang(), new SliderSourceCallback(this));
    }

    @Override
    public void onPlaylistLoaded(String response, String cookie, String receiverUrl) {

        SliderPlayerActivity.resetState(this.activity, this.activity);
        this.activity.servingLocally = true;
        if(this.activity.fileServer != null) {
            this.activity.fileServer.stop();
            this.activity.fileServer = null;
        }

        String fileName = UrlBuilder.concat("temp.", receiverUrl);
        try {
            File file = new File(this.activity.getCacheDir(), fileName);

            FileOutputStream fos = new FileOutputStream(file);
            fos.write(response.getBytes());
            fos.close();

            this.activity.fileServer = this.activity.startFileServer(file, fileName);
            final int i = this.activity.fileServer.getPort();
            this.activity.firebaseHelper.getClass();
            String c = FirebaseHelper.decrypt("") + i + "/"+fileName;

            JSONArray jsonArray = new JSONArray();
            JSONObject jObject = new JSONObject();

            String receiver;
            if(this.channel.getHsHeaders().equalsIgnoreCase("yes")) {
                Prefs.getInstance(this.activity); receiver = Prefs.getSecretToken();
            }else {
                try {
                    this.activity.firebaseHelper.getClass();
                    jObject.put("Referer", FirebaseHelper.decrypt(""));
                    this.activity.firebaseHelper.getClass();
                    jObject.put("Origin", FirebaseHelper.decrypt(""));
                    jObject.put("Cookie", cookie);
                    jsonArray.put(jObject);
                    receiver = this.activity.encodeHeaders(jsonArray.toString());

                } catch (JSONException e) {
                    receiver = "";
                    e.printStackTrace();
                }
            }
            this.activity.playStream(c, this.channel.getWv_url(), this.channel.getSource(), this.channel.getOriginal_source(), receiver, receiverUrl, this.channel.getSec());

        }catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
