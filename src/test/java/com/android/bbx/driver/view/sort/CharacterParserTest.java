package com.android.bbx.driver.view.sort;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * City names become lowercase pinyin for the offline-map sort letters and the pinyin search.
 */
public class CharacterParserTest {

    @Test
    public void cityNamesBecomePinyin() {
        CharacterParser parser = CharacterParser.getInstance();
        assertEquals("beijing", parser.getSelling("北京"));
        assertEquals("xiamen", parser.getSelling("厦门"));
        // 重庆 must come out as chongqing, so the parser has to pick the reading of 重 used in this
        // city name.
        assertEquals("chongqing", parser.getSelling("重庆"));
        assertEquals("shenzhen", parser.getSelling("深圳"));
        // Letters and digits that are not Chinese come back unchanged.
        assertEquals("A1", parser.getSelling("A1"));
    }
}
