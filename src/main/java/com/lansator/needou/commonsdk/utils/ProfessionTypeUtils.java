package com.lansator.needou.commonsdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lansator.needou.commonsdk.utils.beans.ProfessionTypeBean;
import com.lansator.needou.user.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads a profession from its ids, "kind,profession" (1-based), against the profession kinds and
 * the profession names of the resources.
 */
public class ProfessionTypeUtils {

    public static ProfessionTypeBean getProfessionTypeBeanWithIds(Context context, String ids) {
        if (TextUtils.isEmpty(ids)) {
            return null;
        }
        String[] parts = ids.split(",");
        String[] kinds = context.getResources().getStringArray(R.array.mine_profession_kind);
        String[] names = context.getResources().getStringArray(R.array.mine_position);
        int kind = parse(parts[0]);
        if (kind < 1 || kind > kinds.length) {
            return null;
        }
        List<ProfessionTypeBean> subDatas = new ArrayList<>();
        int name = parts.length > 1 ? parse(parts[1]) : 0;
        if (name >= 1 && name <= names.length) {
            subDatas.add(new ProfessionTypeBean(names[name - 1], Collections.emptyList()));
        }
        return new ProfessionTypeBean(kinds[kind - 1], subDatas);
    }

    private static int parse(String id) {
        try {
            return Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
