package com.evsavel.MetaCloud.utils;

import com.evsavel.MetaCloud.Bean.NoticeSortBean;
import com.evsavel.MetaCloud.Bean.SortBean;

import java.util.Comparator;

/**
 * Orders merchants (SortBean or NoticeSortBean) by their group letter, A to Z, with "#" (names
 * that start with no letter) last. Merchants of one letter stay together, in their earlier order.
 */
public class SortComparator implements Comparator<Object> {

    @Override
    public int compare(Object o1, Object o2) {
        return compareWords(wordOf(o1), wordOf(o2));
    }

    static int compareWords(String word1, String word2) {
        boolean other1 = "#".equals(word1);
        boolean other2 = "#".equals(word2);
        if (other1 || other2) {
            return other1 == other2 ? 0 : (other1 ? 1 : -1);
        }
        return word1.compareTo(word2);
    }

    private static String wordOf(Object o) {
        String word = null;
        if (o instanceof SortBean) {
            word = ((SortBean) o).getWord();
        } else if (o instanceof NoticeSortBean) {
            word = ((NoticeSortBean) o).getWord();
        }
        return word == null ? "#" : word;
    }
}
