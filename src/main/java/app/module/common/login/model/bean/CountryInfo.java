package app.module.common.login.model.bean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * A country the country-code picker hands back as JSON: its name and dialling code.
 */
public class CountryInfo {
    public String name;
    public int code;

    public static CountryInfo parse(String json) {
        try {
            return new Gson().fromJson(json, CountryInfo.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
