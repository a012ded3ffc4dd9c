package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class StreamLinksTest {

    @Test
    public void unpacksAPackedPlayerScript() {
        String packed = "<script>eval(function(p,a,c,k,e,d){while(c--)if(k[c])p=p.replace(new RegExp('\\\\b'+c.toString(a)+'\\\\b','g'),k[c]);return p}"
                + "('0.1({2:\"3://4.5/6.7\"})',10,8,'player|setup|file|https|cdn|example|master|m3u8'.split('|')))</script>";
        assertEquals("player.setup({file:\"https://cdn.example/master.m3u8\"})", ScriptDecoder.decode(packed));
        assertNull(ScriptDecoder.decode("<script>var file = \"https://cdn.example/a.m3u8\";</script>"));
    }

    @Test
    public void takesTheLastTokenAndPlaysOnlyWebAddresses() {
        String scripts = "a.href = '/get_video?id=1&token=old'; b.href = '/get_video?id=1&token=Ab-9_x'.substring(1);";
        assertEquals("Ab-9_x", StreamLinkResolver.extractToken(scripts));
        assertNull(StreamLinkResolver.extractToken("no token here"));
        assertEquals("https://host/get_video?id=1&token=Ab-9_x&stream=1",
                StreamLinkResolver.resolve("https://host/get_video?id=1&token=Ab-9_x&stream=1"));
        assertNull(StreamLinkResolver.resolve(null));
    }
}
