package com.lansator.needou.commonsdk.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.lansator.needou.commonsdk.R;
import com.lansator.needou.commonsdk.utils.beans.ProfessionTypeBean;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * Looks professions up in the app's profession list (res/raw/profession_types.json).
 */
public class ProfessionTypeUtils {

    /**
     * The type holding the profession with this id, with only that profession under it; null when
     * no type holds it.
     */
    public static ProfessionTypeBean getProfessionTypeBeanWithChildId(Context context, String childId) {
        try (InputStreamReader reader = new InputStreamReader(
                context.getResources().openRawResource(R.raw.profession_types), StandardCharsets.UTF_8)) {
            for (ProfessionTypeBean type : new Gson().fromJson(reader, ProfessionTypeBean[].class)) {
                for (ProfessionTypeBean child : type.getSubDatas()) {
                    if (child.getId().equals(childId)) {
                        return new ProfessionTypeBean(type.getId(), type.getName(), Collections.singletonList(child));
                    }
                }
            }
        } catch (java.io.IOException e) {
            return null;
        }
        return null;
    }
}
