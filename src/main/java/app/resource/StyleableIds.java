/*
 * Groups eleven int arrays of attribute ids with int constants that name positions inside them,
 * all assigned once in the static block. Each constant named attrsXIndexN equals N and belongs
 * only to the array attrsX; an entry is reached as attrsX[attrsXIndexN]. The same position number
 * often holds a different id in another array, so a constant must not be used with a different
 * array. Because every value is set in a static initializer rather than inline, none of these
 * fields is a compile-time constant. Other classes therefore read them at run time and cannot use
 * them as switch case labels.
 */
package app.resource;

/**
 * Attribute arrays and, for each array, the positions of its attributes.
 */
public final class StyleableIds {
    /**
     * The index constants are declared interleaved rather than grouped by array. The order has no
     * effect, since each one gets its value by name in the static block.
     */
    public static final int attrsWithRefIndex3;
    public static final int attrsSevenIndex2;
    public static final int attrsWithRefIndex4;
    public static final int attrsSevenIndex3;
    public static final int attrsSevenIndex4;
    public static final int attrsSubsetIndex0;
    public static final int attrsSevenIndex5;
    public static final int attrsSubsetIndex1;
    public static final int attrsSevenIndex6;
    public static final int attrsSubsetIndex2;
    public static final int attrsSubsetIndex3;
    public static final int attrsTenIndex0;
    public static final int attrsTenIndex1;
    /**
     * attrsMain is the largest array, with 36 ids, and all of its positions 0 to 35 have a
     * constant.
     */
    public static final int attrsMainIndex0;
    public static final int attrsTenIndex2;
    public static final int attrsMainIndex1;
    public static final int attrsTenIndex3;
    public static final int attrsMainIndex2;
    public static final int attrsTenIndex4;
    public static final int attrsMainIndex3;
    public static final int attrsTenIndex5;
    public static final int attrsMainIndex4;
    public static final int attrsTenIndex6;
    public static final int attrsMainIndex5;
    public static final int attrsTenIndex7;
    public static final int attrsMainIndex6;
    public static final int attrsTenIndex8;
    public static final int attrsMainIndex7;
    public static final int attrsTenIndex9;
    public static final int attrsMainIndex8;
    public static final int attrsMainIndex9;
    public static final int attrsTenCopyIndex0;
    public static final int attrsMainIndex10;
    public static final int attrsTenCopyIndex1;
    public static final int attrsMainIndex11;
    public static final int attrsTenCopyIndex2;
    public static final int attrsMainIndex12;
    public static final int attrsTenCopyIndex3;
    public static final int attrsMainIndex13;
    public static final int attrsTenCopyIndex4;
    public static final int attrsMainIndex14;
    public static final int attrsTenCopyIndex5;
    public static final int attrsMainIndex15;
    public static final int attrsTenCopyIndex6;
    public static final int attrsMainIndex16;
    public static final int attrsTenCopyIndex7;
    public static final int attrsMainIndex17;
    public static final int attrsTenCopyIndex8;
    public static final int attrsMainIndex18;
    public static final int attrsTenCopyIndex9;
    /**
     * attrsDefault has six ids, and all six positions have constants.
     */
    public static final int attrsDefaultIndex0;
    public static final int attrsMainIndex19;
    public static final int attrsDefaultIndex1;
    public static final int attrsMainIndex20;
    public static final int attrsDefaultIndex2;
    public static final int attrsMainIndex21;
    public static final int attrsDefaultIndex3;
    public static final int attrsMainIndex22;
    public static final int attrsDefaultIndex4;
    public static final int attrsMainIndex23;
    public static final int attrsDefaultIndex5;
    public static final int attrsMainIndex24;
    public static final int attrsMainIndex25;
    /**
     * attrsLarge has twelve ids, and all twelve positions 0 to 11 have constants.
     */
    public static final int attrsLargeIndex0;
    public static final int attrsMainIndex26;
    public static final int attrsLargeIndex1;
    public static final int attrsMainIndex27;
    public static final int attrsLargeIndex2;
    public static final int attrsMainIndex28;
    public static final int attrsLargeIndex3;
    public static final int attrsMainIndex29;
    public static final int attrsLargeIndex4;
    public static final int attrsMainIndex30;
    public static final int attrsLargeIndex5;
    public static final int attrsMainIndex31;
    public static final int attrsLargeIndex6;
    public static final int attrsMainIndex32;
    public static final int attrsLargeIndex7;
    public static final int attrsMainIndex33;
    public static final int attrsLargeIndex8;
    public static final int attrsMainIndex34;
    public static final int attrsLargeIndex9;
    public static final int attrsMainIndex35;
    public static final int attrsLargeIndex10;
    public static final int attrsLargeIndex11;
    /**
     * attrsSmall has three entries, but only positions 1 and 2 are named. Position 0 has no
     * constant and is reachable only by the literal 0.
     */
    public static final int attrsSmallIndex1;
    public static final int attrsSmallIndex2;
    /**
     * attrsSingle holds one id, at position 0.
     */
    public static final int attrsSingleIndex0;
    /**
     * attrsFour has four entries, but only positions 2 and 3 are named.
     */
    public static final int attrsFourIndex2;
    public static final int attrsWithRefIndex0;
    public static final int attrsFourIndex3;
    public static final int attrsWithRefIndex1;
    public static final int attrsWithRefIndex2;
    /**
     * attrsSeven has seven entries with constants for positions 1 to 6. Position 0 has none.
     */
    public static final int attrsSevenIndex1;
    /**
     * Each array below lists its ids in ascending numeric order. Inserting an id into an array
     * shifts every later entry by one, so that array's index constants from that point on must
     * rise by one too.
     */
    public static final int[] attrsDefault;
    public static final int[] attrsLarge;
    public static final int[] attrsSingle;
    public static final int[] attrsWithRef;
    public static final int[] attrsSubset;
    public static final int[] attrsMain;
    public static final int[] attrsSmall;
    public static final int[] attrsFour;
    public static final int[] attrsSeven;
    public static final int[] attrsTen;
    public static final int[] attrsTenCopy;

    static {
        attrsWithRefIndex3 = 3;
        attrsSevenIndex2 = 2;
        attrsWithRefIndex4 = 4;
        attrsSevenIndex3 = 3;
        attrsSevenIndex4 = 4;
        attrsSubsetIndex0 = 0;
        attrsSevenIndex5 = 5;
        attrsSubsetIndex1 = 1;
        attrsSevenIndex6 = 6;
        attrsSubsetIndex2 = 2;
        attrsSubsetIndex3 = 3;
        attrsTenIndex0 = 0;
        attrsTenIndex1 = 1;
        attrsMainIndex0 = 0;
        attrsTenIndex2 = 2;
        attrsMainIndex1 = 1;
        attrsTenIndex3 = 3;
        attrsMainIndex2 = 2;
        attrsTenIndex4 = 4;
        attrsMainIndex3 = 3;
        attrsTenIndex5 = 5;
        attrsMainIndex4 = 4;
        attrsTenIndex6 = 6;
        attrsMainIndex5 = 5;
        attrsTenIndex7 = 7;
        attrsMainIndex6 = 6;
        attrsTenIndex8 = 8;
        attrsMainIndex7 = 7;
        attrsTenIndex9 = 9;
        attrsMainIndex8 = 8;
        attrsMainIndex9 = 9;
        attrsTenCopyIndex0 = 0;
        attrsMainIndex10 = 10;
        attrsTenCopyIndex1 = 1;
        attrsMainIndex11 = 11;
        attrsTenCopyIndex2 = 2;
        attrsMainIndex12 = 12;
        attrsTenCopyIndex3 = 3;
        attrsMainIndex13 = 13;
        attrsTenCopyIndex4 = 4;
        attrsMainIndex14 = 14;
        attrsTenCopyIndex5 = 5;
        attrsMainIndex15 = 15;
        attrsTenCopyIndex6 = 6;
        attrsMainIndex16 = 16;
        attrsTenCopyIndex7 = 7;
        attrsMainIndex17 = 17;
        attrsTenCopyIndex8 = 8;
        attrsMainIndex18 = 18;
        attrsTenCopyIndex9 = 9;
        attrsDefaultIndex0 = 0;
        attrsMainIndex19 = 19;
        attrsDefaultIndex1 = 1;
        attrsMainIndex20 = 20;
        attrsDefaultIndex2 = 2;
        attrsMainIndex21 = 21;
        attrsDefaultIndex3 = 3;
        attrsMainIndex22 = 22;
        attrsDefaultIndex4 = 4;
        attrsMainIndex23 = 23;
        attrsDefaultIndex5 = 5;
        attrsMainIndex24 = 24;
        attrsMainIndex25 = 25;
        attrsLargeIndex0 = 0;
        attrsMainIndex26 = 26;
        attrsLargeIndex1 = 1;
        attrsMainIndex27 = 27;
        attrsLargeIndex2 = 2;
        attrsMainIndex28 = 28;
        attrsLargeIndex3 = 3;
        attrsMainIndex29 = 29;
        attrsLargeIndex4 = 4;
        attrsMainIndex30 = 30;
        attrsLargeIndex5 = 5;
        attrsMainIndex31 = 31;
        attrsLargeIndex6 = 6;
        attrsMainIndex32 = 32;
        attrsLargeIndex7 = 7;
        attrsMainIndex33 = 33;
        attrsLargeIndex8 = 8;
        attrsMainIndex34 = 34;
        attrsLargeIndex9 = 9;
        attrsMainIndex35 = 35;
        attrsLargeIndex10 = 10;
        attrsLargeIndex11 = 11;
        attrsSmallIndex1 = 1;
        attrsSmallIndex2 = 2;
        attrsSingleIndex0 = 0;
        attrsFourIndex2 = 2;
        attrsWithRefIndex0 = 0;
        attrsFourIndex3 = 3;
        attrsWithRefIndex1 = 1;
        attrsWithRefIndex2 = 2;
        attrsSevenIndex1 = 1;
        // Every id here is also in attrsTen, but not at the same position. For example,
        // attrsDefault[attrsDefaultIndex3] and attrsTen[attrsTenIndex5] are the same id,
        // 2130903360. Pairing attrsDefaultIndex3 with attrsTen would instead read attrsTen[3],
        // which is 16843627.
        attrsDefault = new int[] { 16843247, 16843248, 16843249, 2130903360, 2130903935, 2130903936 };
        attrsLarge = new int[] { 16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130903353, 2130903354, 2130903355, 2130903359, 2130903756, 2130903808 };
        attrsSingle = new int[] { 2130904094 };
        // The first four ids are exactly the four ids of attrsSubset, in the same order, so
        // attrsWithRefIndexN and attrsSubsetIndexN agree for N from 0 to 3. The fifth id, at
        // position 4, is the one id that attrsSingle holds at position 0.
        attrsWithRef = new int[] { 16842930, 16843256, 2130903405, 2130903406, 2130904094 };
        attrsSubset = new int[] { 16842930, 16843256, 2130903405, 2130903406 };
        // The id 16842994 at position 3 here is also the first entry of attrsSeven, where it sits
        // at position 0.
        attrsMain = new int[] { 16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130903084, 2130903086, 2130903347, 2130903350, 2130903393, 2130903395, 2130903474, 2130903500, 2130903505, 2130903531, 2130903556, 2130903568, 2130903769, 2130903797, 2130903862, 2130903874, 2130903887, 2130903934, 2130904040, 2130904112 };
        // Position 1 of this array holds 2130903527, and position 2 holds 2130903770.
        attrsSmall = new int[] { 16843239, 2130903527, 2130903770 };
        attrsFour = new int[] { 16843039, 16843040, 2130903699, 2130903703 };
        // Position 0 holds the id shared with attrsMain, and it has no named constant here.
        attrsSeven = new int[] { 16842994, 16843062, 2130903079, 2130903708, 2130903859, 2130903881, 2130904091 };
        // attrsTen and attrsTenCopy hold the same ten ids in the same order, with index constants
        // 0 to 9 for each.
        attrsTen = new int[] { 16843247, 16843248, 16843249, 16843627, 16843628, 2130903360, 2130903935, 2130903936, 2130903943, 2130903944 };
        // This is a separate array object with the same contents as attrsTen. So attrsTen ==
        // attrsTenCopy is false, while Arrays.equals on the two returns true. Writing into one
        // array does not change the other.
        attrsTenCopy = new int[] { 16843247, 16843248, 16843249, 16843627, 16843628, 2130903360, 2130903935, 2130903936, 2130903943, 2130903944 };
    }
}
