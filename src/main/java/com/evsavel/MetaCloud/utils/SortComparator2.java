package com.evsavel.MetaCloud.utils;

import com.evsavel.MetaCloud.Bean.NoticeSortBean;

import java.util.Comparator;

/**
 * Orders NoticeSortBean merchants by group letter, A to Z, with "#" last, as SortComparator does.
 */
public class SortComparator2 implements Comparator<NoticeSortBean> {

    @Override
    public int compare(NoticeSortBean o1, NoticeSortBean o2) {
        String word1 = o1.getWord() == null ? "#" : o1.getWord();
        String word2 = o2.getWord() == null ? "#" : o2.getWord();
        return SortComparator.compareWords(word1, word2);
    }
}
