/*
 * Gson-mapped description of one animation to play. The type field chooses assets or a URL, url
 * accepts the JSON key "svgUrl" or "svgaUrl", and items accepts "param" or "params". The payload
 * is an extra Parcelable carried with the config.
 */
package app.svga.gift;

import com.google.gson.annotations.SerializedName;

import android.os.Parcelable;

import com.lansator.needou.commonsdk.thirty.svga.SVGAWorldBean;

import java.util.List;

public class SvgaConfig {
    /**
     * Only the exact value "asset" makes the players decode from assets. Null, empty or any other
     * value is treated as a URL.
     */
    private String type;
    @SerializedName(value = "svgUrl", alternate = {"svgaUrl"})
    private String url;
    @SerializedName(value = "param", alternate = {"params"})
    private List<SVGAWorldBean.Param> items;
    private Parcelable payload;

    public void setType(String type) {
        this.type = type;
    }

    public List<SVGAWorldBean.Param> getItems() {
        return items;
    }

    public void setItems(List<SVGAWorldBean.Param> items) {
        this.items = items;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public void setPayload(Parcelable parcelable) {
        this.payload = parcelable;
    }

    public Parcelable getPayload() {
        return payload;
    }
}
