/*
 * Holds groups of integer attribute ids as public static int arrays, most followed by int fields
 * that give the position of one id inside that array. An id is read by indexing an array with one
 * of its own position fields, so attrs7f0400fcTo7f0400ff[attrs7f0400fcTo7f0400ffIndex1] yields
 * 2130968831. There are no methods; all state is in these static fields, set once when the class
 * is initialized and shared by every reader. Arrays are shared by reference and no field is final,
 * so writing an element or reassigning a field changes what every later reader sees.
 */
package app.ui.styles;

/**
 * Sets of attribute ids. Each set is followed by the positions of single attributes within it.
 */
public abstract class ResourceIds
{

    /**
     * Nine ids in ascending order at positions 0 through 8, with one position field for each
     * position. Inserting an id anywhere but the end moves every later id up one place, so the
     * matching position fields would then select different ids. Append new ids, or renumber the
     * fields in the same change.
     */
    public static int attrs010100d4To7f040501[] = {16842964, 16843919, 16844096, 2130969058, 2130969092, 2130969410,
            2130969411, 2130969412, 2130969857};
    /**
     * Has no initializer, so Java gives it the default value 0, the first position. Every IndexN
     * field in this class holds N, so the suffix always equals the position it selects.
     */
    public static int attrs010100d4To7f040501Index0;
    public static int attrs010100d4To7f040501Index1 = 1;
    public static int attrs010100d4To7f040501Index2 = 2;
    public static int attrs010100d4To7f040501Index3 = 3;
    public static int attrs010100d4To7f040501Index4 = 4;
    public static int attrs010100d4To7f040501Index5 = 5;
    public static int attrs010100d4To7f040501Index6 = 6;
    public static int attrs010100d4To7f040501Index7 = 7;
    /**
     * Position 8 is the last one here and selects 2130969857; an index of 9 or more would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static int attrs010100d4To7f040501Index8 = 8;

    /**
     * Four ascending ids at positions 0 to 3; no position fields are declared for this set.
     */
    public static int attrs7f0404f7To7f0404fd[] = {2130969847, 2130969848, 2130969852, 2130969853};

    /**
     * Three consecutive ids, 2130969406 to 2130969408, selected one for one by Index0 to Index2.
     */
    public static int attrs7f04033eTo7f040340[] = {2130969406, 2130969407, 2130969408};
    public static int attrs7f04033eTo7f040340Index0;
    public static int attrs7f04033eTo7f040340Index1 = 1;
    public static int attrs7f04033eTo7f040340Index2 = 2;

    /**
     * 28 ids at positions 0 to 27, each with its own field. Positions 0 to 18 hold ids between
     * 2130968648 and 2130968694; Index19 is the first to reach a larger one, 2130969245, and
     * Index27 selects the last, 2130970128.
     */
    public static int attrs7f040048To7f040610[] = {2130968648, 2130968666, 2130968677, 2130968678, 2130968679,
            2130968680, 2130968681, 2130968682, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689,
            2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130969245, 2130969246, 2130969332, 2130969512,
            2130969516, 2130969600, 2130969602, 2130970127, 2130970128};
    public static int attrs7f040048To7f040610Index0;
    public static int attrs7f040048To7f040610Index1 = 1;
    public static int attrs7f040048To7f040610Index2 = 2;
    public static int attrs7f040048To7f040610Index3 = 3;
    public static int attrs7f040048To7f040610Index4 = 4;
    public static int attrs7f040048To7f040610Index5 = 5;
    public static int attrs7f040048To7f040610Index6 = 6;
    public static int attrs7f040048To7f040610Index7 = 7;
    public static int attrs7f040048To7f040610Index8 = 8;
    public static int attrs7f040048To7f040610Index9 = 9;
    public static int attrs7f040048To7f040610Index10 = 10;
    public static int attrs7f040048To7f040610Index11 = 11;
    public static int attrs7f040048To7f040610Index12 = 12;
    public static int attrs7f040048To7f040610Index13 = 13;
    public static int attrs7f040048To7f040610Index14 = 14;
    public static int attrs7f040048To7f040610Index15 = 15;
    public static int attrs7f040048To7f040610Index16 = 16;
    public static int attrs7f040048To7f040610Index17 = 17;
    public static int attrs7f040048To7f040610Index18 = 18;
    public static int attrs7f040048To7f040610Index19 = 19;
    public static int attrs7f040048To7f040610Index20 = 20;
    public static int attrs7f040048To7f040610Index21 = 21;
    public static int attrs7f040048To7f040610Index22 = 22;
    public static int attrs7f040048To7f040610Index23 = 23;
    public static int attrs7f040048To7f040610Index24 = 24;
    public static int attrs7f040048To7f040610Index25 = 25;
    public static int attrs7f040048To7f040610Index26 = 26;
    public static int attrs7f040048To7f040610Index27 = 27;

    /**
     * 18 ids at positions 0 to 17. Position 0 holds 16843065; Index1 selects 2130969228 and
     * Index17 selects 2130970151.
     */
    public static int attrs01010139To7f040627[] = {16843065, 2130969228, 2130969271, 2130969274, 2130969279,
            2130969527, 2130969777, 2130969779, 2130970070, 2130970073, 2130970090, 2130970139, 2130970140, 2130970141,
            2130970147, 2130970149, 2130970150, 2130970151};
    public static int attrs01010139To7f040627Index1 = 1;
    public static int attrs01010139To7f040627Index2 = 2;
    public static int attrs01010139To7f040627Index3 = 3;
    public static int attrs01010139To7f040627Index4 = 4;
    public static int attrs01010139To7f040627Index5 = 5;
    public static int attrs01010139To7f040627Index6 = 6;
    public static int attrs01010139To7f040627Index7 = 7;
    public static int attrs01010139To7f040627Index8 = 8;
    public static int attrs01010139To7f040627Index9 = 9;
    public static int attrs01010139To7f040627Index10 = 10;
    public static int attrs01010139To7f040627Index11 = 11;
    public static int attrs01010139To7f040627Index12 = 12;
    public static int attrs01010139To7f040627Index13 = 13;
    public static int attrs01010139To7f040627Index14 = 14;
    public static int attrs01010139To7f040627Index15 = 15;
    public static int attrs01010139To7f040627Index16 = 16;
    public static int attrs01010139To7f040627Index17 = 17;

    /**
     * 17 ids with no position fields. It shares 2130969058 with the first set, at position 2 here
     * but position 3 there, which is why a position field only has meaning together with the array
     * it was declared beside.
     */
    public static int attrs7f040030To7f040460[] = {2130968624, 2130968675, 2130969058, 2130969126, 2130969127,
            2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969232, 2130969522, 2130969592, 2130969620,
            2130969622, 2130969623, 2130969696};

    /**
     * Five ids; Index0 selects 16843072 and Index2 selects 2130969294, the entry after 2130968921.
     */
    public static int attrs01010140To7f0404a4[] = {16843072, 2130968921, 2130969294, 2130969753, 2130969764};
    public static int attrs01010140To7f0404a4Index0;
    public static int attrs01010140To7f0404a4Index2 = 2;

    /**
     * 26 ids at positions 0 to 25; Index25 selects the last, 2130969776. 2130969753 sits at
     * position 23 here but at position 0 in attrs7f040499To7f0404a4, so a position taken from one
     * set gives a different id, or an out-of-bounds index, in another.
     */
    public static int attrs0101011fTo7f0404b0[] = {16843039, 16843040, 16843840, 2130968675, 2130968703, 2130968704,
            2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968711, 2130968712, 2130968713, 2130968714,
            2130969205, 2130969448, 2130969449, 2130969450, 2130969620, 2130969622, 2130969623, 2130969627, 2130969753,
            2130969764, 2130969776};
    public static int attrs0101011fTo7f0404b0Index0;
    public static int attrs0101011fTo7f0404b0Index1 = 1;
    public static int attrs0101011fTo7f0404b0Index2 = 2;
    public static int attrs0101011fTo7f0404b0Index3 = 3;
    public static int attrs0101011fTo7f0404b0Index4 = 4;
    public static int attrs0101011fTo7f0404b0Index5 = 5;
    public static int attrs0101011fTo7f0404b0Index6 = 6;
    public static int attrs0101011fTo7f0404b0Index7 = 7;
    public static int attrs0101011fTo7f0404b0Index8 = 8;
    public static int attrs0101011fTo7f0404b0Index9 = 9;
    public static int attrs0101011fTo7f0404b0Index10 = 10;
    public static int attrs0101011fTo7f0404b0Index11 = 11;
    public static int attrs0101011fTo7f0404b0Index12 = 12;
    public static int attrs0101011fTo7f0404b0Index13 = 13;
    public static int attrs0101011fTo7f0404b0Index14 = 14;
    public static int attrs0101011fTo7f0404b0Index15 = 15;
    public static int attrs0101011fTo7f0404b0Index16 = 16;
    public static int attrs0101011fTo7f0404b0Index17 = 17;
    public static int attrs0101011fTo7f0404b0Index18 = 18;
    public static int attrs0101011fTo7f0404b0Index19 = 19;
    public static int attrs0101011fTo7f0404b0Index20 = 20;
    public static int attrs0101011fTo7f0404b0Index21 = 21;
    public static int attrs0101011fTo7f0404b0Index22 = 22;
    public static int attrs0101011fTo7f0404b0Index23 = 23;
    public static int attrs0101011fTo7f0404b0Index25 = 25;

    /**
     * Eleven consecutive ids, 2130968768 through 2130968778; the single Index0 field selects the
     * first of them.
     */
    public static int attrs7f0400c0To7f0400ca[] = {2130968768, 2130968769, 2130968770, 2130968771, 2130968772,
            2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778};
    public static int attrs7f0400c0To7f0400caIndex0;

    /**
     * 44 ids at positions 0 to 43. The eight smaller ids come first, so Index7 selects 16844144
     * and Index8 selects 2130968788; Index43 selects the last, 2130970000.
     */
    public static int attrs01010034To7f040590[] = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 16844144, 2130968788, 2130968789, 2130968793, 2130968794, 2130968797, 2130968798, 2130968799,
            2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968812, 2130968813,
            2130968814, 2130968816, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838,
            2130969080, 2130969196, 2130969229, 2130969249, 2130969254, 2130969706, 2130969753, 2130969764, 2130969782,
            2130969985, 2130970000};
    public static int attrs01010034To7f040590Index0;
    public static int attrs01010034To7f040590Index1 = 1;
    public static int attrs01010034To7f040590Index3 = 3;
    public static int attrs01010034To7f040590Index4 = 4;
    public static int attrs01010034To7f040590Index5 = 5;
    public static int attrs01010034To7f040590Index6 = 6;
    public static int attrs01010034To7f040590Index7 = 7;
    public static int attrs01010034To7f040590Index8 = 8;
    public static int attrs01010034To7f040590Index9 = 9;
    public static int attrs01010034To7f040590Index10 = 10;
    public static int attrs01010034To7f040590Index11 = 11;
    public static int attrs01010034To7f040590Index12 = 12;
    public static int attrs01010034To7f040590Index13 = 13;
    public static int attrs01010034To7f040590Index14 = 14;
    public static int attrs01010034To7f040590Index15 = 15;
    public static int attrs01010034To7f040590Index16 = 16;
    public static int attrs01010034To7f040590Index17 = 17;
    public static int attrs01010034To7f040590Index18 = 18;
    public static int attrs01010034To7f040590Index19 = 19;
    public static int attrs01010034To7f040590Index20 = 20;
    public static int attrs01010034To7f040590Index21 = 21;
    public static int attrs01010034To7f040590Index22 = 22;
    public static int attrs01010034To7f040590Index23 = 23;
    public static int attrs01010034To7f040590Index24 = 24;
    public static int attrs01010034To7f040590Index25 = 25;
    public static int attrs01010034To7f040590Index26 = 26;
    public static int attrs01010034To7f040590Index27 = 27;
    public static int attrs01010034To7f040590Index28 = 28;
    public static int attrs01010034To7f040590Index29 = 29;
    public static int attrs01010034To7f040590Index30 = 30;
    public static int attrs01010034To7f040590Index31 = 31;
    public static int attrs01010034To7f040590Index32 = 32;
    public static int attrs01010034To7f040590Index33 = 33;
    public static int attrs01010034To7f040590Index34 = 34;
    public static int attrs01010034To7f040590Index35 = 35;
    public static int attrs01010034To7f040590Index36 = 36;
    public static int attrs01010034To7f040590Index37 = 37;
    public static int attrs01010034To7f040590Index38 = 38;
    public static int attrs01010034To7f040590Index39 = 39;
    public static int attrs01010034To7f040590Index41 = 41;
    public static int attrs01010034To7f040590Index42 = 42;
    public static int attrs01010034To7f040590Index43 = 43;

    /**
     * Seven ids with no position fields; 2130969750 and 2130969807 also occur in
     * attrs0101000eTo7f0404cf, at positions 4 and 7.
     */
    public static int attrs7f0400d3To7f0404cf[] = {2130968787, 2130968808, 2130968809, 2130968810, 2130969750,
            2130969806, 2130969807};

    /**
     * Five ids at positions 0 to 4; Index4 selects 2130969278.
     */
    public static int attrs7f0402b6To7f0402be[] = {2130969270, 2130969273, 2130969275, 2130969277, 2130969278};
    public static int attrs7f0402b6To7f0402beIndex0;
    public static int attrs7f0402b6To7f0402beIndex1 = 1;
    public static int attrs7f0402b6To7f0402beIndex2 = 2;
    public static int attrs7f0402b6To7f0402beIndex3 = 3;
    public static int attrs7f0402b6To7f0402beIndex4 = 4;

    /**
     * Two ids that are not adjacent values, 2130968828 and 2130968831; Index1 selects the second.
     */
    public static int attrs7f0400fcTo7f0400ff[] = {2130968828, 2130968831};
    public static int attrs7f0400fcTo7f0400ffIndex0;
    public static int attrs7f0400fcTo7f0400ffIndex1 = 1;

    /**
     * Three ids; Index1 selects 2130969484, the same id that is the only entry of attrs7f04038c.
     */
    public static int attrs7f0400fdTo7f040497[] = {2130968829, 2130969484, 2130969751};
    public static int attrs7f0400fdTo7f040497Index0;
    public static int attrs7f0400fdTo7f040497Index1 = 1;
    public static int attrs7f0400fdTo7f040497Index2 = 2;

    /**
     * 33 ids at positions 0 to 32. Positions 0 to 5 hold the consecutive ids 2130968844 to
     * 2130968849, Index6 selects 2130968962, Index7 begins the run 2130969103 to 2130969113, and
     * Index32 selects 2130970055.
     */
    public static int attrs7f04010cTo7f0405c7[] = {2130968844, 2130968845, 2130968846, 2130968847, 2130968848,
            2130968849, 2130968962, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
            2130969110, 2130969111, 2130969112, 2130969113, 2130969125, 2130969198, 2130969515, 2130969728, 2130969730,
            2130969858, 2130969870, 2130969872, 2130970037, 2130970039, 2130970040, 2130970047, 2130970048, 2130970051,
            2130970055};
    public static int attrs7f04010cTo7f0405c7Index0;
    public static int attrs7f04010cTo7f0405c7Index1 = 1;
    public static int attrs7f04010cTo7f0405c7Index2 = 2;
    public static int attrs7f04010cTo7f0405c7Index3 = 3;
    public static int attrs7f04010cTo7f0405c7Index4 = 4;
    public static int attrs7f04010cTo7f0405c7Index5 = 5;
    public static int attrs7f04010cTo7f0405c7Index6 = 6;
    public static int attrs7f04010cTo7f0405c7Index7 = 7;
    public static int attrs7f04010cTo7f0405c7Index8 = 8;
    public static int attrs7f04010cTo7f0405c7Index9 = 9;
    public static int attrs7f04010cTo7f0405c7Index10 = 10;
    public static int attrs7f04010cTo7f0405c7Index11 = 11;
    public static int attrs7f04010cTo7f0405c7Index12 = 12;
    public static int attrs7f04010cTo7f0405c7Index13 = 13;
    public static int attrs7f04010cTo7f0405c7Index14 = 14;
    public static int attrs7f04010cTo7f0405c7Index15 = 15;
    public static int attrs7f04010cTo7f0405c7Index16 = 16;
    public static int attrs7f04010cTo7f0405c7Index17 = 17;
    public static int attrs7f04010cTo7f0405c7Index18 = 18;
    public static int attrs7f04010cTo7f0405c7Index19 = 19;
    public static int attrs7f04010cTo7f0405c7Index20 = 20;
    public static int attrs7f04010cTo7f0405c7Index21 = 21;
    public static int attrs7f04010cTo7f0405c7Index22 = 22;
    public static int attrs7f04010cTo7f0405c7Index23 = 23;
    public static int attrs7f04010cTo7f0405c7Index24 = 24;
    public static int attrs7f04010cTo7f0405c7Index25 = 25;
    public static int attrs7f04010cTo7f0405c7Index26 = 26;
    public static int attrs7f04010cTo7f0405c7Index27 = 27;
    public static int attrs7f04010cTo7f0405c7Index28 = 28;
    public static int attrs7f04010cTo7f0405c7Index29 = 29;
    public static int attrs7f04010cTo7f0405c7Index30 = 30;
    public static int attrs7f04010cTo7f0405c7Index31 = 31;
    public static int attrs7f04010cTo7f0405c7Index32 = 32;

    /**
     * Two consecutive ids, 2130969342 and 2130969343, one for each of the two fields below.
     */
    public static int attrs7f0402feTo7f0402ff[] = {2130969342, 2130969343};
    public static int attrs7f0402feTo7f0402ffIndex0;
    public static int attrs7f0402feTo7f0402ffIndex1 = 1;

    /**
     * Three ids with no position fields; 2130968675 at position 0 here also appears in many other
     * sets at other positions.
     */
    public static int attrs7f040063To7f04041b[] = {2130968675, 2130969620, 2130969627};

    public static int attrs7f04010bTo7f0404c3[] = {2130968843, 2130969058, 2130969115, 2130969116, 2130969229,
            2130969782, 2130969795};

    /**
     * Two consecutive ids; Index0 selects 2130968701, the same id held alone in attrs7f04007d.
     */
    public static int attrs7f04007dTo7f04007e[] = {2130968701, 2130968702};
    public static int attrs7f04007dTo7f04007eIndex0;
    public static int attrs7f04007dTo7f04007eIndex1 = 1;

    /**
     * 17 ids with no position fields, starting with 16842766, which is also position 0 in several
     * other sets.
     */
    public static int attrs0101000eTo7f040609[] = {16842766, 2130968675, 2130968676, 2130968721, 2130969058,
            2130969080, 2130969133, 2130969134, 2130969229, 2130969247, 2130969514, 2130969667, 2130969706, 2130969753,
            2130969764, 2130969782, 2130970121};

    /**
     * Holds one id, so 0 is its only valid position; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int attrs7f04007d[] = {2130968701};
    public static int attrs7f04007dIndex0;

    /**
     * Five ids with no position fields; the four after 2130968675 also appear, in the same order,
     * at the start of attrs7f040366To7f04041b.
     */
    public static int attrs7f040063To7f04036a[] = {2130968675, 2130969446, 2130969448, 2130969449, 2130969450};

    public static int attrs7f04029aTo7f040347[] = {2130969242, 2130969415};

    /**
     * Three ids; Index2 selects 2130969200, the only larger id after the two smaller ones.
     */
    public static int attrs01010109To7f040270[] = {16843017, 16843264, 2130969200};
    public static int attrs01010109To7f040270Index0;
    public static int attrs01010109To7f040270Index1 = 1;
    public static int attrs01010109To7f040270Index2 = 2;

    /**
     * Nine ascending ids with no position fields.
     */
    public static int attrs7f040366To7f04041b[] = {2130969446, 2130969448, 2130969449, 2130969450, 2130969620,
            2130969622, 2130969623, 2130969625, 2130969627};

    public static int attrs7f0402b5To7f0405e9[] = {2130969269, 2130969276, 2130970086, 2130970088, 2130970089};

    /**
     * A single id with no position field.
     */
    public static int attrs7f04051c[] = {2130969884};

    public static int attrs7f0404fe[] = {2130969854};

    public static int attrs7f0403b5To7f040445[] = {2130969525, 2130969669};

    /**
     * Seven ids with no position fields; 2130969274, 2130969527 and 2130969779 also appear in
     * attrs01010139To7f040627 at positions 3, 5 and 7.
     */
    public static int attrs7f040161To7f0404b3[] = {2130968929, 2130968930, 2130968945, 2130969274, 2130969278,
            2130969527, 2130969779};

    /**
     * Five ids: four consecutive ones from 2130968668 followed by 2130968675, which Index4
     * selects.
     */
    public static int attrs7f04005cTo7f040063[] = {2130968668, 2130968669, 2130968670, 2130968671, 2130968675};
    public static int attrs7f04005cTo7f040063Index0;
    public static int attrs7f04005cTo7f040063Index1 = 1;
    public static int attrs7f04005cTo7f040063Index2 = 2;
    public static int attrs7f04005cTo7f040063Index3 = 3;
    public static int attrs7f04005cTo7f040063Index4 = 4;

    /**
     * Six consecutive ids, 2130969451 to 2130969456, with no position fields.
     */
    public static int attrs7f04036bTo7f040370[] = {2130969451, 2130969452, 2130969453, 2130969454, 2130969455,
            2130969456};

    /**
     * Seven ids at positions 0 to 6; Index3 to Index6 select the consecutive run 2130969801 to
     * 2130969804.
     */
    public static int attrs01010220To7f0404cc[] = {16843296, 16843916, 2130969050, 2130969801, 2130969802,
            2130969803, 2130969804};
    public static int attrs01010220To7f0404ccIndex0;
    public static int attrs01010220To7f0404ccIndex1 = 1;
    public static int attrs01010220To7f0404ccIndex2 = 2;
    public static int attrs01010220To7f0404ccIndex3 = 3;
    public static int attrs01010220To7f0404ccIndex4 = 4;
    public static int attrs01010220To7f0404ccIndex5 = 5;
    public static int attrs01010220To7f0404ccIndex6 = 6;

    /**
     * 28 ids at positions 0 to 27. Index23 selects 2130969746, position 24 holds 2130969753, and
     * Index25 selects 2130969764. Positions 2 to 5 hold the same four ids as positions 0 to 3 of
     * attrs010101b7To7f0402e7.
     */
    public static int attrs010100d4To7f0405c5[] = {16842964, 16843014, 16843191, 16843192, 16843193, 16843194,
            16843237, 2130968675, 2130968676, 2130968974, 2130969058, 2130969248, 2130969250, 2130969252, 2130969253,
            2130969255, 2130969256, 2130969610, 2130969706, 2130969743, 2130969744, 2130969745, 2130969746, 2130969753,
            2130969764, 2130969861, 2130969862, 2130970053};
    public static int attrs010100d4To7f0405c5Index0;
    public static int attrs010100d4To7f0405c5Index1 = 1;
    public static int attrs010100d4To7f0405c5Index2 = 2;
    public static int attrs010100d4To7f0405c5Index3 = 3;
    public static int attrs010100d4To7f0405c5Index4 = 4;
    public static int attrs010100d4To7f0405c5Index5 = 5;
    public static int attrs010100d4To7f0405c5Index6 = 6;
    public static int attrs010100d4To7f0405c5Index7 = 7;
    public static int attrs010100d4To7f0405c5Index8 = 8;
    public static int attrs010100d4To7f0405c5Index9 = 9;
    public static int attrs010100d4To7f0405c5Index10 = 10;
    public static int attrs010100d4To7f0405c5Index11 = 11;
    public static int attrs010100d4To7f0405c5Index12 = 12;
    public static int attrs010100d4To7f0405c5Index13 = 13;
    public static int attrs010100d4To7f0405c5Index14 = 14;
    public static int attrs010100d4To7f0405c5Index15 = 15;
    public static int attrs010100d4To7f0405c5Index16 = 16;
    public static int attrs010100d4To7f0405c5Index17 = 17;
    public static int attrs010100d4To7f0405c5Index18 = 18;
    public static int attrs010100d4To7f0405c5Index19 = 19;
    public static int attrs010100d4To7f0405c5Index20 = 20;
    public static int attrs010100d4To7f0405c5Index21 = 21;
    public static int attrs010100d4To7f0405c5Index22 = 22;
    public static int attrs010100d4To7f0405c5Index23 = 23;
    public static int attrs010100d4To7f0405c5Index25 = 25;
    public static int attrs010100d4To7f0405c5Index26 = 26;
    public static int attrs010100d4To7f0405c5Index27 = 27;

    /**
     * Eight ids at positions 0 to 7; 16842766, 16843027 and 2130969281 sit at positions 0, 1 and
     * 3, the same positions they hold in attrs0101000eTo7f0404cf.
     */
    public static int attrs0101000eTo7f0404a4[] = {16842766, 16843027, 2130968755, 2130969281, 2130969611,
            2130969615, 2130969753, 2130969764};
    public static int attrs0101000eTo7f0404a4Index0;
    public static int attrs0101000eTo7f0404a4Index1 = 1;
    public static int attrs0101000eTo7f0404a4Index2 = 2;
    public static int attrs0101000eTo7f0404a4Index3 = 3;
    public static int attrs0101000eTo7f0404a4Index4 = 4;
    public static int attrs0101000eTo7f0404a4Index5 = 5;
    public static int attrs0101000eTo7f0404a4Index6 = 6;
    public static int attrs0101000eTo7f0404a4Index7 = 7;

    public static int attrs7f04033cTo7f04033d[] = {2130969404, 2130969405};
    public static int attrs7f04033cTo7f04033dIndex0;
    public static int attrs7f04033cTo7f04033dIndex1 = 1;

    /**
     * Eight ids; its four position fields are 0, 2, 4 and 7, selecting 16842766, 2130968786,
     * 2130969750 and 2130969807.
     */
    public static int attrs0101000eTo7f0404cf[] = {16842766, 16843027, 2130968786, 2130969281, 2130969750,
            2130969753, 2130969764, 2130969807};
    public static int attrs0101000eTo7f0404cfIndex0;
    public static int attrs0101000eTo7f0404cfIndex2 = 2;
    public static int attrs0101000eTo7f0404cfIndex4 = 4;
    public static int attrs0101000eTo7f0404cfIndex7 = 7;

    /**
     * Eleven ids at positions 0 to 10; Index7 selects 2130969683 and Index8 to Index10 select the
     * consecutive run 2130970163 to 2130970165.
     */
    public static int attrs0101020dTo7f040635[] = {16843277, 2130968675, 2130969004, 2130969005, 2130969006,
            2130969007, 2130969598, 2130969683, 2130970163, 2130970164, 2130970165};
    public static int attrs0101020dTo7f040635Index1 = 1;
    public static int attrs0101020dTo7f040635Index2 = 2;
    public static int attrs0101020dTo7f040635Index3 = 3;
    public static int attrs0101020dTo7f040635Index4 = 4;
    public static int attrs0101020dTo7f040635Index5 = 5;
    public static int attrs0101020dTo7f040635Index7 = 7;
    public static int attrs0101020dTo7f040635Index8 = 8;
    public static int attrs0101020dTo7f040635Index9 = 9;
    public static int attrs0101020dTo7f040635Index10 = 10;

    /**
     * Ten ids at positions 0 to 9; the four smaller ids come first, so Index4 selects 2130969291.
     */
    public static int attrs010101b7To7f0402e7[] = {16843191, 16843192, 16843193, 16843194, 2130969291, 2130969305,
            2130969306, 2130969313, 2130969314, 2130969319};
    public static int attrs010101b7To7f0402e7Index0;
    public static int attrs010101b7To7f0402e7Index1 = 1;
    public static int attrs010101b7To7f0402e7Index2 = 2;
    public static int attrs010101b7To7f0402e7Index3 = 3;
    public static int attrs010101b7To7f0402e7Index4 = 4;
    public static int attrs010101b7To7f0402e7Index5 = 5;
    public static int attrs010101b7To7f0402e7Index6 = 6;
    public static int attrs010101b7To7f0402e7Index7 = 7;
    public static int attrs010101b7To7f0402e7Index8 = 8;
    public static int attrs010101b7To7f0402e7Index9 = 9;

    /**
     * 13 ids with no position fields.
     */
    public static int attrs010101e5To7f040506[] = {16843237, 2130968763, 2130968788, 2130968790, 2130968791,
            2130968792, 2130968793, 2130969706, 2130969753, 2130969764, 2130969849, 2130969861, 2130969862};

    /**
     * Eleven ids at positions 0 to 10. 2130968758 and 2130970123 sit at positions 5 and 10 here
     * but at positions 0 and 1 in attrs7f0400b6To7f04060b; Index6 selects 2130968779.
     */
    public static int attrs01010107To7f04060b[] = {16843015, 2130968747, 2130968749, 2130968751, 2130968752,
            2130968758, 2130968779, 2130968795, 2130969081, 2130969088, 2130970123};
    public static int attrs01010107To7f04060bIndex0;
    public static int attrs01010107To7f04060bIndex1 = 1;
    public static int attrs01010107To7f04060bIndex2 = 2;
    public static int attrs01010107To7f04060bIndex3 = 3;
    public static int attrs01010107To7f04060bIndex4 = 4;
    public static int attrs01010107To7f04060bIndex6 = 6;
    public static int attrs01010107To7f04060bIndex7 = 7;
    public static int attrs01010107To7f04060bIndex8 = 8;
    public static int attrs01010107To7f04060bIndex9 = 9;
    public static int attrs01010107To7f04060bIndex10 = 10;

    /**
     * Two consecutive ids with no position fields.
     */
    public static int attrs7f0404faTo7f0404fb[] = {2130969850, 2130969851};

    /**
     * Five ids; Index0 to Index3 select the first four, ending at 2130969027, and the last id,
     * 2130969334, at position 4 has no field.
     */
    public static int attrs7f0401beTo7f0402f6[] = {2130969022, 2130969024, 2130969025, 2130969027, 2130969334};
    public static int attrs7f0401beTo7f0402f6Index0;
    public static int attrs7f0401beTo7f0402f6Index1 = 1;
    public static int attrs7f0401beTo7f0402f6Index2 = 2;
    public static int attrs7f0401beTo7f0402f6Index3 = 3;

    /**
     * Two ids; Index1 selects 2130970123, which is also the only entry of attrs7f04060b.
     */
    public static int attrs7f0400b6To7f04060b[] = {2130968758, 2130970123};
    public static int attrs7f0400b6To7f04060bIndex0;
    public static int attrs7f0400b6To7f04060bIndex1 = 1;

    /**
     * Two ids, 2130969753 and 2130969764, which also appear next to each other near the end of
     * many larger sets.
     */
    public static int attrs7f040499To7f0404a4[] = {2130969753, 2130969764};
    public static int attrs7f040499To7f0404a4Index0;
    public static int attrs7f040499To7f0404a4Index1 = 1;

    /**
     * Two ids; Index1 selects 2130969860.
     */
    public static int attrs7f0401aaTo7f040504[] = {2130969002, 2130969860};
    public static int attrs7f0401aaTo7f040504Index0;
    public static int attrs7f0401aaTo7f040504Index1 = 1;

    /**
     * Seven ids in two consecutive runs of four and three, with no position fields.
     */
    public static int attrs7f04059aTo7f0405dd[] = {2130970010, 2130970011, 2130970012, 2130970013, 2130970075,
            2130970076, 2130970077};

    /**
     * Five ids at positions 0 to 4. It shares 16844159 and 2130969414 with
     * attrs01010034To7f040346, at positions 2 and 4 here but 1 and 2 there.
     */
    public static int attrs010104b6To7f040346[] = {16843958, 16844144, 16844159, 2130969196, 2130969414};
    public static int attrs010104b6To7f040346Index0;
    public static int attrs010104b6To7f040346Index1 = 1;
    public static int attrs010104b6To7f040346Index2 = 2;
    public static int attrs010104b6To7f040346Index3 = 3;
    public static int attrs010104b6To7f040346Index4 = 4;

    /**
     * Three ids; Index0 selects 16842804, which is also position 0 in several other sets.
     */
    public static int attrs01010034To7f040346[] = {16842804, 16844159, 2130969414};
    public static int attrs01010034To7f040346Index0;
    public static int attrs01010034To7f040346Index1 = 1;
    public static int attrs01010034To7f040346Index2 = 2;

    public static int attrs7f040063To7f0402eb[] = {2130968675, 2130968830, 2130969323};

    /**
     * Five ids at positions 0 to 4; Index2 selects 2130969592.
     */
    public static int attrs7f040363To7f0405b6[] = {2130969443, 2130969445, 2130969592, 2130969871, 2130970038};
    public static int attrs7f040363To7f0405b6Index0;
    public static int attrs7f040363To7f0405b6Index1 = 1;
    public static int attrs7f040363To7f0405b6Index2 = 2;
    public static int attrs7f040363To7f0405b6Index3 = 3;
    public static int attrs7f040363To7f0405b6Index4 = 4;

    /**
     * Twelve ids at positions 0 to 11; Index3 to Index7 select the consecutive run 2130969093 to
     * 2130969097 and Index11 selects 2130969753.
     */
    public static int attrs01010155To7f040499[] = {16843093, 16843097, 16843173, 2130969093, 2130969094, 2130969095,
            2130969096, 2130969097, 2130969100, 2130969114, 2130969447, 2130969753};
    public static int attrs01010155To7f040499Index0;
    public static int attrs01010155To7f040499Index1 = 1;
    public static int attrs01010155To7f040499Index2 = 2;
    public static int attrs01010155To7f040499Index3 = 3;
    public static int attrs01010155To7f040499Index4 = 4;
    public static int attrs01010155To7f040499Index5 = 5;
    public static int attrs01010155To7f040499Index6 = 6;
    public static int attrs01010155To7f040499Index7 = 7;
    public static int attrs01010155To7f040499Index8 = 8;
    public static int attrs01010155To7f040499Index9 = 9;
    public static int attrs01010155To7f040499Index10 = 10;
    public static int attrs01010155To7f040499Index11 = 11;

    /**
     * 24 ids at positions 0 to 23, each with its own field; Index2 selects 2130969058 and Index23
     * selects 2130969521.
     */
    public static int attrs7f040026To7f0403b1[] = {2130968614, 2130968675, 2130969058, 2130969243, 2130969244,
            2130969251, 2130969289, 2130969290, 2130969292, 2130969295, 2130969297, 2130969298, 2130969302, 2130969303,
            2130969304, 2130969316, 2130969317, 2130969318, 2130969319, 2130969327, 2130969328, 2130969331, 2130969519,
            2130969521};
    public static int attrs7f040026To7f0403b1Index0;
    public static int attrs7f040026To7f0403b1Index1 = 1;
    public static int attrs7f040026To7f0403b1Index2 = 2;
    public static int attrs7f040026To7f0403b1Index3 = 3;
    public static int attrs7f040026To7f0403b1Index4 = 4;
    public static int attrs7f040026To7f0403b1Index5 = 5;
    public static int attrs7f040026To7f0403b1Index6 = 6;
    public static int attrs7f040026To7f0403b1Index7 = 7;
    public static int attrs7f040026To7f0403b1Index8 = 8;
    public static int attrs7f040026To7f0403b1Index9 = 9;
    public static int attrs7f040026To7f0403b1Index10 = 10;
    public static int attrs7f040026To7f0403b1Index11 = 11;
    public static int attrs7f040026To7f0403b1Index12 = 12;
    public static int attrs7f040026To7f0403b1Index13 = 13;
    public static int attrs7f040026To7f0403b1Index14 = 14;
    public static int attrs7f040026To7f0403b1Index15 = 15;
    public static int attrs7f040026To7f0403b1Index16 = 16;
    public static int attrs7f040026To7f0403b1Index17 = 17;
    public static int attrs7f040026To7f0403b1Index18 = 18;
    public static int attrs7f040026To7f0403b1Index19 = 19;
    public static int attrs7f040026To7f0403b1Index20 = 20;
    public static int attrs7f040026To7f0403b1Index21 = 21;
    public static int attrs7f040026To7f0403b1Index22 = 22;
    public static int attrs7f040026To7f0403b1Index23 = 23;

    /**
     * 18 ids with no position fields.
     */
    public static int attrs7f04010aTo7f04050c[] = {2130968842, 2130968954, 2130969092, 2130969099, 2130969101,
            2130969102, 2130969221, 2130969222, 2130969300, 2130969312, 2130969523, 2130969620, 2130969625, 2130969627,
            2130969731, 2130969753, 2130969764, 2130969868};

    /**
     * 38 ascending ids with no position fields.
     */
    public static int attrs010100b3To7f0405d0[] = {16842931, 16842964, 16842973, 16843039, 2130968724, 2130969024,
            2130969025, 2130969048, 2130969058, 2130969075, 2130969221, 2130969290, 2130969293, 2130969296, 2130969297,
            2130969298, 2130969299, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
            2130969311, 2130969315, 2130969317, 2130969319, 2130969320, 2130969521, 2130969753, 2130969764, 2130969844,
            2130969864, 2130969865, 2130969866, 2130969867, 2130970064};

    public static int attrs7f04040b[] = {2130969611};

    /**
     * Holds the same two ids, in the same order, as attrs7f04033cTo7f04033d but in a separate
     * array object. Writing into one leaves the other unchanged, and == between them is false
     * while Arrays.equals is true.
     */
    public static int attrs7f04033cTo7f04033dDuplicate[] = {2130969404, 2130969405};

    /**
     * A single id; Index0 selects it, and it also sits at position 1 of attrs7f0400fdTo7f040497.
     */
    public static int attrs7f04038c[] = {2130969484};
    public static int attrs7f04038cIndex0;

    public static int attrs7f0403b8To7f04060e[] = {2130969528, 2130970126};

    public static int attrs7f0402c2[] = {2130969282};

    public static int attrs7f040086[] = {2130968710};
    public static int attrs7f040086Index0;

    /**
     * 18 ids with no position fields; its first three ids also begin attrs01010034To7f040618, and
     * 16843088 follows them in both.
     */
    public static int attrs01010034To7f0405b4[] = {16842804, 16843039, 16843087, 16843088, 2130968623, 2130968675,
            2130969009, 2130969011, 2130969058, 2130969199, 2130969230, 2130969410, 2130969411, 2130969592, 2130969861,
            2130969862, 2130969982, 2130970036};

    public static int attrs01010034To7f040618[] = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296,
            16843364, 2130968635, 2130968636, 2130968651, 2130968664, 2130968675, 2130968832, 2130968920, 2130969010,
            2130969029, 2130969206, 2130969221, 2130969230, 2130969257, 2130969335, 2130969679, 2130969680, 2130969737,
            2130969738, 2130969739, 2130969869, 2130969881, 2130970122, 2130970136};

    /**
     * Ten ids covering 2130968969 to 2130968979 without 2130968974, so from Index5 on, each field
     * selects an id one greater than a plain count from the first id would give: Index5 selects
     * 2130968975.
     */
    public static int attrs7f040189To7f040193[] = {2130968969, 2130968970, 2130968971, 2130968972, 2130968973,
            2130968975, 2130968976, 2130968977, 2130968978, 2130968979};
    public static int attrs7f040189To7f040193Index0;
    public static int attrs7f040189To7f040193Index1 = 1;
    public static int attrs7f040189To7f040193Index2 = 2;
    public static int attrs7f040189To7f040193Index3 = 3;
    public static int attrs7f040189To7f040193Index4 = 4;
    public static int attrs7f040189To7f040193Index5 = 5;
    public static int attrs7f040189To7f040193Index6 = 6;
    public static int attrs7f040189To7f040193Index7 = 7;
    public static int attrs7f040189To7f040193Index8 = 8;
    public static int attrs7f040189To7f040193Index9 = 9;

    /**
     * Eleven ids with no position fields.
     */
    public static int attrs7f04017bTo7f040506[] = {2130968955, 2130968956, 2130968957, 2130968958, 2130968959,
            2130968960, 2130968961, 2130969753, 2130969764, 2130969861, 2130969862};

    /**
     * Eight ids; its fields run from 2 to 6, so Index2 selects 16843840 and Index6 selects
     * 2130969753.
     */
    public static int attrs0101011fTo7f0404a4Of8[] = {16843039, 16843040, 16843840, 2130968675, 2130968703,
            2130968968, 2130969753, 2130969764};
    public static int attrs0101011fTo7f0404a4Of8Index2 = 2;
    public static int attrs0101011fTo7f0404a4Of8Index3 = 3;
    public static int attrs0101011fTo7f0404a4Of8Index4 = 4;
    public static int attrs0101011fTo7f0404a4Of8Index5 = 5;
    public static int attrs0101011fTo7f0404a4Of8Index6 = 6;

    /**
     * 42 ids with no position fields.
     */
    public static int attrs0101000eTo7f0405e9[] = {16842766, 16842788, 16842948, 16843078, 16843486, 16843487,
            2130968780, 2130968963, 2130969219, 2130969220, 2130969326, 2130969329, 2130969529, 2130970007, 2130970008,
            2130970009, 2130970014, 2130970015, 2130970016, 2130970020, 2130970021, 2130970022, 2130970023, 2130970024,
            2130970028, 2130970029, 2130970030, 2130970031, 2130970070, 2130970071, 2130970072, 2130970074, 2130970078,
            2130970079, 2130970080, 2130970081, 2130970082, 2130970083, 2130970084, 2130970085, 2130970087, 2130970089};

    public static int attrs7f0404d2To7f0404d5[] = {2130969810, 2130969811, 2130969812, 2130969813};

    /**
     * Ten ids at positions 0 to 9; Index0 selects 16843039, the same id found at position 0 of
     * attrs0101011fTo7f0404b0 and of attrs0101011fTo7f0404a4Of8.
     */
    public static int attrs0101011fTo7f0404a4Of10[] = {16843039, 2130968612, 2130968639, 2130968672, 2130968675,
            2130968676, 2130969058, 2130969510, 2130969753, 2130969764};
    public static int attrs0101011fTo7f0404a4Of10Index0;
    public static int attrs0101011fTo7f0404a4Of10Index1 = 1;
    public static int attrs0101011fTo7f0404a4Of10Index2 = 2;
    public static int attrs0101011fTo7f0404a4Of10Index3 = 3;
    public static int attrs0101011fTo7f0404a4Of10Index4 = 4;
    public static int attrs0101011fTo7f0404a4Of10Index5 = 5;
    public static int attrs0101011fTo7f0404a4Of10Index6 = 6;
    public static int attrs0101011fTo7f0404a4Of10Index7 = 7;
    public static int attrs0101011fTo7f0404a4Of10Index8 = 8;
    public static int attrs0101011fTo7f0404a4Of10Index9 = 9;

    /**
     * A single id, 2130970152, selected by Index0.
     */
    public static int attrs7f040628[] = {2130970152};
    public static int attrs7f040628Index0;

    public static int attrs7f04060b[] = {2130970123};

    /**
     * Three ids with no position fields.
     */
    public static int attrs01010002To0101014f[] = {16842754, 16842994, 16843087};

    /**
     * 27 ids at positions 0 to 26. Index0 to Index21 select the consecutive run 2130969890 to
     * 2130969911; Index22 selects 2130969913, so from there on the positions no longer follow the
     * id values one for one.
     */
    public static int attrs7f040522To7f04053e[] = {2130969890, 2130969891, 2130969892, 2130969893, 2130969894,
            2130969895, 2130969896, 2130969897, 2130969898, 2130969899, 2130969900, 2130969901, 2130969902, 2130969903,
            2130969904, 2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969913,
            2130969914, 2130969916, 2130969917, 2130969918};
    public static int attrs7f040522To7f04053eIndex0;
    public static int attrs7f040522To7f04053eIndex1 = 1;
    public static int attrs7f040522To7f04053eIndex2 = 2;
    public static int attrs7f040522To7f04053eIndex3 = 3;
    public static int attrs7f040522To7f04053eIndex4 = 4;
    public static int attrs7f040522To7f04053eIndex5 = 5;
    public static int attrs7f040522To7f04053eIndex6 = 6;
    public static int attrs7f040522To7f04053eIndex7 = 7;
    public static int attrs7f040522To7f04053eIndex8 = 8;
    public static int attrs7f040522To7f04053eIndex9 = 9;
    public static int attrs7f040522To7f04053eIndex10 = 10;
    public static int attrs7f040522To7f04053eIndex11 = 11;
    public static int attrs7f040522To7f04053eIndex12 = 12;
    public static int attrs7f040522To7f04053eIndex13 = 13;
    public static int attrs7f040522To7f04053eIndex14 = 14;
    public static int attrs7f040522To7f04053eIndex15 = 15;
    public static int attrs7f040522To7f04053eIndex16 = 16;
    public static int attrs7f040522To7f04053eIndex17 = 17;
    public static int attrs7f040522To7f04053eIndex18 = 18;
    public static int attrs7f040522To7f04053eIndex19 = 19;
    public static int attrs7f040522To7f04053eIndex20 = 20;
    public static int attrs7f040522To7f04053eIndex21 = 21;
    public static int attrs7f040522To7f04053eIndex22 = 22;
    public static int attrs7f040522To7f04053eIndex23 = 23;
    public static int attrs7f040522To7f04053eIndex24 = 24;
    public static int attrs7f040522To7f04053eIndex25 = 25;
    public static int attrs7f040522To7f04053eIndex26 = 26;

    /**
     * A single id, selected by Index0.
     */
    public static int attrs7f040586[] = {2130969990};
    public static int attrs7f040586Index0;

    /**
     * 75 ids at positions 0 to 74. The seven smaller ids come first, so Index7 selects 2130968729.
     * Index62 selects 2130969664, positions 63 and 64 hold 2130969753 and 2130969764, and Index65
     * selects 2130969837.
     */
    public static int attrs0101000eTo7f040518[] = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095,
            16843098, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736,
            2130968737, 2130968738, 2130968739, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985,
            2130968989, 2130968990, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073,
            2130969074, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969089, 2130969090,
            2130969098, 2130969224, 2130969225, 2130969226, 2130969227, 2130969235, 2130969236, 2130969237, 2130969238,
            2130969239, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969648, 2130969649, 2130969650,
            2130969662, 2130969663, 2130969664, 2130969753, 2130969764, 2130969837, 2130969838, 2130969839, 2130969840,
            2130969841, 2130969842, 2130969843, 2130969878, 2130969879, 2130969880};
    public static int attrs0101000eTo7f040518Index0;
    public static int attrs0101000eTo7f040518Index1 = 1;
    public static int attrs0101000eTo7f040518Index2 = 2;
    public static int attrs0101000eTo7f040518Index3 = 3;
    public static int attrs0101000eTo7f040518Index4 = 4;
    public static int attrs0101000eTo7f040518Index5 = 5;
    public static int attrs0101000eTo7f040518Index6 = 6;
    public static int attrs0101000eTo7f040518Index7 = 7;
    public static int attrs0101000eTo7f040518Index8 = 8;
    public static int attrs0101000eTo7f040518Index9 = 9;
    public static int attrs0101000eTo7f040518Index10 = 10;
    public static int attrs0101000eTo7f040518Index11 = 11;
    public static int attrs0101000eTo7f040518Index12 = 12;
    public static int attrs0101000eTo7f040518Index13 = 13;
    public static int attrs0101000eTo7f040518Index14 = 14;
    public static int attrs0101000eTo7f040518Index15 = 15;
    public static int attrs0101000eTo7f040518Index16 = 16;
    public static int attrs0101000eTo7f040518Index17 = 17;
    public static int attrs0101000eTo7f040518Index18 = 18;
    public static int attrs0101000eTo7f040518Index19 = 19;
    public static int attrs0101000eTo7f040518Index20 = 20;
    public static int attrs0101000eTo7f040518Index21 = 21;
    public static int attrs0101000eTo7f040518Index22 = 22;
    public static int attrs0101000eTo7f040518Index23 = 23;
    public static int attrs0101000eTo7f040518Index24 = 24;
    public static int attrs0101000eTo7f040518Index25 = 25;
    public static int attrs0101000eTo7f040518Index26 = 26;
    public static int attrs0101000eTo7f040518Index27 = 27;
    public static int attrs0101000eTo7f040518Index28 = 28;
    public static int attrs0101000eTo7f040518Index29 = 29;
    public static int attrs0101000eTo7f040518Index30 = 30;
    public static int attrs0101000eTo7f040518Index31 = 31;
    public static int attrs0101000eTo7f040518Index32 = 32;
    public static int attrs0101000eTo7f040518Index33 = 33;
    public static int attrs0101000eTo7f040518Index34 = 34;
    public static int attrs0101000eTo7f040518Index35 = 35;
    public static int attrs0101000eTo7f040518Index36 = 36;
    public static int attrs0101000eTo7f040518Index37 = 37;
    public static int attrs0101000eTo7f040518Index38 = 38;
    public static int attrs0101000eTo7f040518Index39 = 39;
    public static int attrs0101000eTo7f040518Index40 = 40;
    public static int attrs0101000eTo7f040518Index41 = 41;
    public static int attrs0101000eTo7f040518Index42 = 42;
    public static int attrs0101000eTo7f040518Index43 = 43;
    public static int attrs0101000eTo7f040518Index44 = 44;
    public static int attrs0101000eTo7f040518Index45 = 45;
    public static int attrs0101000eTo7f040518Index46 = 46;
    public static int attrs0101000eTo7f040518Index47 = 47;
    public static int attrs0101000eTo7f040518Index48 = 48;
    public static int attrs0101000eTo7f040518Index49 = 49;
    public static int attrs0101000eTo7f040518Index50 = 50;
    public static int attrs0101000eTo7f040518Index51 = 51;
    public static int attrs0101000eTo7f040518Index52 = 52;
    public static int attrs0101000eTo7f040518Index53 = 53;
    public static int attrs0101000eTo7f040518Index54 = 54;
    public static int attrs0101000eTo7f040518Index55 = 55;
    public static int attrs0101000eTo7f040518Index56 = 56;
    public static int attrs0101000eTo7f040518Index57 = 57;
    public static int attrs0101000eTo7f040518Index58 = 58;
    public static int attrs0101000eTo7f040518Index59 = 59;
    public static int attrs0101000eTo7f040518Index60 = 60;
    public static int attrs0101000eTo7f040518Index61 = 61;
    public static int attrs0101000eTo7f040518Index62 = 62;
    public static int attrs0101000eTo7f040518Index65 = 65;
    public static int attrs0101000eTo7f040518Index66 = 66;
    public static int attrs0101000eTo7f040518Index67 = 67;
    public static int attrs0101000eTo7f040518Index68 = 68;
    public static int attrs0101000eTo7f040518Index69 = 69;
    public static int attrs0101000eTo7f040518Index70 = 70;
    public static int attrs0101000eTo7f040518Index71 = 71;
    public static int attrs0101000eTo7f040518Index72 = 72;
    public static int attrs0101000eTo7f040518Index73 = 73;
    public static int attrs0101000eTo7f040518Index74 = 74;

    /**
     * Three ids; Index0 selects 16842804, Index1 and Index2 select 2130969076 and 2130969079.
     */
    public static int attrs01010034To7f0401f7[] = {16842804, 2130969076, 2130969079};
    public static int attrs01010034To7f0401f7Index0;
    public static int attrs01010034To7f0401f7Index1 = 1;
    public static int attrs01010034To7f0401f7Index2 = 2;

    /**
     * Nine ids with no position fields; seven smaller ids precede 2130968675 and 2130969781.
     */
    public static int attrs01010034To7f0404b5[] = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072,
            16843087, 2130968675, 2130969781};
}
