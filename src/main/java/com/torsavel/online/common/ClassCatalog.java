package com.torsavel.online.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The categories OneMainFragment seeds from the bundled asset files, in its order.
public class ClassCatalog {

    public static List<String> getClasses() {
        return new ArrayList<>(Arrays.asList("诗歌大全", "心情日记", "短句文案", "初中英语作文", "大学英语作文",
                "英语作文范文", "英语句子", "英语美文", "金句赏析", "高中英语作文",
                "情感故事", "情感文章", "散文精选", "短文", "经典文案"));
    }
}
