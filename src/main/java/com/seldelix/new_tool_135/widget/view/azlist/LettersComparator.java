/*
 * Orders items by their sort letter with plain string comparison and always puts "#" after every
 * other letter. Two "#" items compare equal.
 */
package com.seldelix.new_tool_135.widget.view.azlist;

import com.seldelix.new_tool_135.entitys.AZItemEntity;

import java.util.Comparator;

/** 按首字母 A..Z 排序，"#" 排在最后 */
public class LettersComparator implements Comparator<AZItemEntity<?>> {

    @Override
    public int compare(AZItemEntity<?> a, AZItemEntity<?> b) {
        boolean ha = "#".equals(a.getSortLetters());
        boolean hb = "#".equals(b.getSortLetters());
        if (ha || hb) {
            return ha == hb ? 0 : (ha ? 1 : -1);
        }
        return a.getSortLetters().compareTo(b.getSortLetters());
    }
}
