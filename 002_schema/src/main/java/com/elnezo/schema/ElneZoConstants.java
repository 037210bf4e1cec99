/*
 * Defines the integer kind numbers for the ElneZo schema language's tokens (keywords, punctuation,
 * type names and literals), plus a parallel tokenImage table that turns each kind number into
 * display text. The numbers double as array indices, so tokenImage[kind] must line up with every
 * constant.
 */
package com.elnezo.schema;

/**
 * The Token for ElneZo.
 *
 */
public interface ElneZoConstants
{
  /**
   * Kind 0 marks end of input; tokenImage[0] is "<EOF>".
   */
  int EOF = 0;
  /**
   * Numbering starts at 8 because tokenImage slots 1 to 7 hold whitespace characters, which have
   * no named constant.
   */
  int DESC = 8;
  int GRAPH = 9;
  int HELP = 10;
  int CREATE = 11;
  int DROP = 12;
  int VERTEX = 13;
  int EDGE = 14;
  int LS = 15;
  int PRIMARY_ID = 16;
  int SECONDARY_ID = 17;
  /**
   * The trailing underscore keeps this name apart from DEFAULT below, which holds a different
   * value.
   */
  int DEFAULT_ = 18;
  int NOT = 19;
  int NULL = 20;
  int LPAREN = 21;
  int RPAREN = 22;
  int COMMA = 23;
  int RARROW = 24;
  int DASH = 25;
  int AT = 26;
  int BSLASH = 27;
  int DOT = 28;
  int DDOT = 29;
  int BOOL = 30;
  int UINT8 = 31;
  int UINT16 = 32;
  int UINT32 = 33;
  int FLOAT = 34;
  int DOUBLE = 35;
  int LONG = 36;
  int REAL = 37;
  int STRING = 38;
  int UINT32_UINT32_KV_LIST = 39;
  int STRING_SET = 40;
  int FIXED_BINARY = 41;
  int UINT32_UDT_KV_LIST = 42;
  int UINT32_SET = 43;
  int COMPRESS = 44;
  int DIRECTED = 45;
  int UNDIRECTED = 46;
  int QUIT = 47;
  int EXIT = 48;
  int EXPORT = 49;
  int SCHEMA = 50;
  /**
   * Kinds 51 to 59 appear in tokenImage as angle-bracket names rather than quoted text, since
   * their spelling varies.
   */
  int INTEGER_LITERAL = 51;
  int DECIMAL_LITERAL = 52;
  int FLOATING_POINT_LITERAL = 53;
  int DECIMAL_FLOATING_POINT_LITERAL = 54;
  int CHARACTER_LITERAL = 55;
  int STRING_LITERAL = 56;
  int IDENTIFIER = 57;
  int LETTER = 58;
  int DIGIT = 59;

  /**
   * Holds 0, the same value as EOF.
   */
  int DEFAULT = 0;

  /**
   * Example: tokenImage[RARROW] is tokenImage[24], the quoted "->".
   */
  String[] tokenImage =
  {
    "<EOF>",
    "\" \"",
    "\"\\t\"",
    "\"\\r\"",
    "\"\\r\\n\"",
    "\"\\n\"",
    "\"\\f\"",
    "\"\\b\"",
    "\"desc\"",
    "\"graph\"",
    "\"help\"",
    "\"create\"",
    "\"drop\"",
    "\"vertex\"",
    "\"edge\"",
    "\"ls\"",
    "\"primary_id\"",
    "\"secondary_id\"",
    "\"default\"",
    "\"not\"",
    "\"null\"",
    "\"(\"",
    "\")\"",
    "\",\"",
    "\"->\"",
    "\"-\"",
    "\"@\"",
    "\"/\"",
    "\".\"",
    "\"..\"",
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
    "<DIGIT>"
  };
}
