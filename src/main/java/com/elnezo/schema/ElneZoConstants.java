/*
 * Names the token kinds of the command language's lexer and the text shown for each kind. Each
 * constant's value is its index into tokenImage, so LPAREN (53) maps to "(" and IDENTIFIER (90) to
 * <IDENTIFIER>; changing one side without the other makes kinds and texts disagree.
 */
package com.elnezo.schema;

public interface ElneZoConstants {
  /**
   * Values 1 to 7 have no constant here; their tokenImage entries are whitespace and control
   * characters.
   */
  int EOF = 0;
  int MAX = 8;
  int MIN = 9;
  int SUM = 10;
  int COUNT = 11;
  int AVG = 12;
  int DESC = 13;
  int GRAPH = 14;
  int HELP = 15;
  int CASCADE = 16;
  int FOR = 17;
  int FOREACH = 18;
  int SEMICOLON = 19;
  int DQUOTE = 20;
  int USING = 21;
  int DOLLAR = 22;
  int EQUAL = 23;
  int COLON = 24;
  int CREATE = 25;
  int DROP = 26;
  int VERTEX = 27;
  int EDGE = 28;
  int LS = 29;
  int FROM = 30;
  int TO = 31;
  int KEY = 32;
  int VAL = 33;
  int GROUP = 34;
  int BY = 35;
  int RUN = 36;
  int CLEAR = 37;
  int STORE = 38;
  int SET = 39;
  int PRIMARY_ID = 40;
  int SECONDARY_ID = 41;
  int DEFAULT_ = 42;
  int VALUES = 43;
  int SEPARATOR = 44;
  int HEADER = 45;
  int NOT = 46;
  int NULL = 47;
  int LOADING = 48;
  int JOB = 49;
  int END = 50;
  int LOAD = 51;
  int WHERE = 52;
  int LPAREN = 53;
  int RPAREN = 54;
  int COMMA = 55;
  int RARROW = 56;
  int DASH = 57;
  int AT = 58;
  int BSLASH = 59;
  int DOT = 60;
  int DDOT = 61;
  int STAR = 62;
  /**
   * Type-name keywords run from BOOL (63) to UINT32_SET (76), matching entries 63 to 76 of
   * tokenImage.
   */
  int BOOL = 63;
  int UINT8 = 64;
  int UINT16 = 65;
  int UINT32 = 66;
  int FLOAT = 67;
  int DOUBLE = 68;
  int LONG = 69;
  int REAL = 70;
  int STRING = 71;
  int UINT32_UINT32_KV_LIST = 72;
  int STRING_SET = 73;
  int FIXED_BINARY = 74;
  int UINT32_UDT_KV_LIST = 75;
  int UINT32_SET = 76;
  int COMPRESS = 77;
  int DIRECTED = 78;
  int UNDIRECTED = 79;
  int QUIT = 80;
  int EXIT = 81;
  int EXPORT = 82;
  int SCHEMA = 83;
  /**
   * Literal and identifier kinds show in tokenImage as angle-bracket names rather than quoted
   * text.
   */
  int INTEGER_LITERAL = 84;
  int DECIMAL_LITERAL = 85;
  int FLOATING_POINT_LITERAL = 86;
  int DECIMAL_FLOATING_POINT_LITERAL = 87;
  int CHARACTER_LITERAL = 88;
  int STRING_LITERAL = 89;
  int IDENTIFIER = 90;
  int LETTER = 91;
  int DIGIT = 92;

  /**
   * DEFAULT stands apart from the token kinds above and shares the value 0 with EOF.
   */
  int DEFAULT = 0;

  /**
   * Indexed by token kind; the array runs to index 94, so its last two entries, "-dryrun" and
   * "-n", have no named constant above.
   */
  String[] tokenImage = {
    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\r\"",
    "\"\\r\\n\"",
    "\"\\n\"",
    "\"\\f\"",
    "\"\\b\"",
    "\"max\"",
    "\"min\"",
    "\"sum\"",
    "\"count\"",
    "\"avg\"",
    "\"desc\"",
    "\"graph\"",
    "\"help\"",
    "\"cascade\"",
    "\"for\"",
    "\"foreach\"",
    "\";\"",
    "\"\\\"\"",
    "\"using\"",
    "\"$\"",
    "\"=\"",
    "\":\"",
    "\"create\"",
    "\"drop\"",
    "\"vertex\"",
    "\"edge\"",
    "\"ls\"",
    "\"from\"",
    "\"to\"",
    "\"key\"",
    "\"val\"",
    "\"group\"",
    "\"by\"",
    "\"run\"",
    "\"clear\"",
    "\"store\"",
    "\"set\"",
    "\"primary_id\"",
    "\"secondary_id\"",
    "\"default\"",
    "\"values\"",
    "\"separator\"",
    "\"header\"",
    "\"not\"",
    "\"null\"",
    "\"loading\"",
    "\"job\"",
    "\"end\"",
    "\"load\"",
    "\"where\"",
    "\"(\"",
    "\")\"",
    "\",\"",
    "\"->\"",
    "\"-\"",
    "\"@\"",
    "\"/\"",
    "\".\"",
    "\"..\"",
    "\"*\"",
    "\"bool\"",
    "\"uint8\"",
    "\"uint16\"",
    "\"uint32\"",
    "\"float\"",
    "\"double\"",
    "\"long\"",
    "\"real\"",
    "\"string\"",
    "\"uint32_uint32_kv_list\"",
    "\"string_set\"",
    "\"fixed_binary\"",
    "\"uint32_udt_kv_list\"",
    "\"uint32_set\"",
    "\"compress\"",
    "\"directed\"",
    "\"undirected\"",
    "\"quit\"",
    "\"exit\"",
    "\"export\"",
    "\"schema\"",
    "<INTEGER_LITERAL>",
    "<DECIMAL_LITERAL>",
    "<FLOATING_POINT_LITERAL>",
    "<DECIMAL_FLOATING_POINT_LITERAL>",
    "<CHARACTER_LITERAL>",
    "<STRING_LITERAL>",
    "<IDENTIFIER>",
    "<LETTER>",
    "<DIGIT>",
    "\"-dryrun\"",
    "\"-n\"",
  };

}
