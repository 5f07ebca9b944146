package com.evsavel.MetaCloud.Bean;

import java.nio.charset.Charset;

/**
 * One merchant in the market tab picker, grouped by the first letter of its name. The pinned ones
 * are stored by greenDAO (SortBeanDao), keyed by the merchant id.
 */
public class SortBean {

    /**
     * First GB2312 code of each pinyin initial among the level-1 characters, which GB2312 orders by
     * pinyin; LETTERS holds the matching initials (no I, U or V).
     */
    private static final int[] BOUNDS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1};
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final int LEVEL1_END = 0xD7F9;

    /**
     * 商家ID
     */
    private String id;
    /**
     * 商家名称
     */
    private String name;
    /**
     * 分组字母
     */
    private String word;
    /**
     * 是否置顶
     */
    private boolean top;

    public SortBean() {
    }

    public SortBean(String id, String name, String word, boolean top) {
        this.id = id;
        this.name = name;
        this.word = word;
        this.top = top;
    }

    public SortBean(MerchantsBean.DataDTO merchant) {
        this(merchant.getId(), merchant.getName(), wordOf(merchant.getName()), false);
    }

    /**
     * The group letter of a name: the upper-case first letter when the name starts with a Latin
     * letter, the pinyin initial when it starts with a common Chinese character, else "#".
     */
    static String wordOf(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char first = name.charAt(0);
        if (first < 0x80) {
            return (first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')
                    ? String.valueOf(Character.toUpperCase(first)) : "#";
        }
        byte[] gb = String.valueOf(first).getBytes(Charset.forName("GB2312"));
        if (gb.length == 2) {
            int code = (gb[0] & 0xff) << 8 | (gb[1] & 0xff);
            if (code >= BOUNDS[0] && code <= LEVEL1_END) {
                int i = BOUNDS.length - 1;
                while (code < BOUNDS[i]) {
                    i--;
                }
                return String.valueOf(LETTERS.charAt(i));
            }
        }
        return "#";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
