/*
 * Turns a configuration JSON object into two static lookup maps, then hands the platform map to
 * SdkInitializer. loadConfig first discards all earlier state. It then reads credentials for each
 * listed channel into platformDatas, keyed by channel code. Next it reads ad slots into
 * adPositionMetas, keyed by buildKey(slot type, slot id). Both maps are shared static
 * ConcurrentHashMaps that other code reads after a load.
 */
package app.init.config;

import app.ad.sdk.common.prefs.PreferenceStore;
import app.init.SdkInitializer;

import android.util.Log;

import com.ad3839.adunion.core.model.AdPosition;
import com.ad3839.adunion.core.model.AdPositionMeta;
import com.ad3839.adunion.core.model.PlatformData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigLoader {

    /**
     * Keyed by buildKey(type, id). Each value wraps that slot id and its ordered list of channel
     * entries.
     */
    public static Map<String, AdPositionMeta> adPositionMetas = new ConcurrentHashMap<String, AdPositionMeta>();
    /**
     * Keyed by the channel code "1", "2" or "3", as read from 'channels'.
     */
    public static Map<String, PlatformData> platformDatas = new ConcurrentHashMap<String, PlatformData>();

    public static void loadConfig(JSONObject jsonObject) {
        // Everything is cleared before refilling, so entries from an earlier config never survive
        // a reload. This holds even when the new JSON lacks 'channels' or 'adInfo'.
        PreferenceStore.get("adpos").editor().clear().apply();
        adPositionMetas.clear();
        platformDatas.clear();
        JSONObject channels = jsonObject.optJSONObject("channels");
        if (channels != null) {
            // Only these channel codes are read; any other key under 'channels' is ignored.
            String[] PLATFORMS = new String[]{"1", "3", "2"};
            for (String platform : PLATFORMS) {
                JSONObject channelJsonObject = channels.optJSONObject(platform);
                if (channelJsonObject != null) {
                    // optString gives an empty string for a missing field, so the channel is still
                    // stored, with empty credentials.
                    String channelAppId = channelJsonObject.optString("channelAppId");
                    String channelSecret = channelJsonObject.optString("channelSecret");
                    PlatformData platformData = new PlatformData(platform, channelAppId, channelSecret);
                    platformDatas.put(platform, platformData);
                    Log.i("apiservice", "platformData=" + platformData.toString());
                }
            }
        }
        JSONObject adInfo = jsonObject.optJSONObject("adInfo");
        if (adInfo != null) {
            // Only slot types "1" to "6" are read; other keys under 'adInfo' are skipped.
            String[] ADPOSITIONS = new String[]{"1", "2", "3", "4", "5", "6"};
            for (String adpos : ADPOSITIONS) {
                JSONObject adposJson = adInfo.optJSONObject(adpos);
                if (adposJson != null) {
                    // Each key inside a slot type is a slot id whose value is an ordered array of
                    // channel entries.
                    Iterator<String> keys = adposJson.keys();
                    while (keys.hasNext()) {
                        String auPosId = String.valueOf(keys.next());
                        JSONArray jsonArray = adposJson.optJSONArray(auPosId);
                        // A value that is not an array, or an empty array, leaves no entry for
                        // that id.
                        if (jsonArray != null) {
                            int length = jsonArray.length();
                            List<AdPosition> adPositionList = new ArrayList<AdPosition>();
                            for (int index = 0; index < length; index++) {
                                JSONObject channelJson = jsonArray.optJSONObject(index);
                                Log.i("apiservice", String.format("channelJson = auPosId =%s, platform = %s, position= %s", auPosId, channelJson.opt("channel"), channelJson.opt("channelPosId")));
                                String platform = channelJson.optString("channel");
                                String position = channelJson.optString("channelPosId");
                                String placementId = channelJson.optString("channelPlacementId");
                                AdPosition adPosition = new AdPosition(platform, position, auPosId, placementId);
                                adPositionList.add(adPosition);
                                String key = buildKey(adpos, auPosId);
                                // The put runs once per element with the same growing list, so the
                                // last put wins. The entry ends up holding every channel in array
                                // order. For example, type "1" and id "x" with two entries store
                                // key "1_x" with both entries.
                                adPositionMetas.put(key, new AdPositionMeta(auPosId, adPositionList));
                            }
                        }
                    }
                }
            }
        }
        // Runs even when 'channels' was absent, and then the map passed is empty. The static map
        // itself is passed, not a copy.
        SdkInitializer.initializeAll(platformDatas);
    }

    /**
     * Joins type and id with an underscore, so ("2", "abc") gives "2_abc". Lookups into
     * adPositionMetas must build keys the same way.
     */
    public static String buildKey(String adposType, String adunionId) {
        StringBuilder stringBuilder = new StringBuilder(adposType);
        stringBuilder.append("_");
        stringBuilder.append(adunionId);
        return stringBuilder.toString();
    }
}
