/*
 * Splits input characters into numbered token kinds for a parser, working entirely through static
 * state and static SimpleCharStream calls. getNextToken starts each token, then
 * jjMoveStringLiteralDfa0_0 and its numbered successors follow fixed literal spellings one
 * character at a time, tracking the still-possible kinds as bits in two long masks. When the
 * literal path runs out, jjMoveNfa_0 rereads the same characters with a switch-coded set of states
 * for open-ended kinds and keeps whichever result is longer, preferring the lower kind on a tie.
 * The winning kind is then either dropped as skipped input or turned into a Token by jjFillToken.
 */
package com.elnezo.schema;

import java.io.IOException;
import java.io.PrintStream;

/** Token Manager. */
public class ElneZoTokenManager implements ElneZoConstants
{

    /** Debug output. */
  public static  PrintStream debugStream = System.out;
    /** Set debug output. */
  public static  void setDebugStream(PrintStream ds) { debugStream = ds; }
/**
 * Records a match of the given kind ending at index pos of the current token and returns how many
 * characters that match covers, so pos 0 gives 1.
 */
private static int jjStopAtPos(int pos, int kind)
{
   jjmatchedKind = kind;
   jjmatchedPos = pos;
   return pos + 1;
}
/**
 * Handles the first character of a token. Characters that form a whole token on their own set
 * jjmatchedKind at once and still call jjMoveNfa_0 at position 0, which may find a longer match.
 * Characters that can start a multi-character literal pass two masks to jjMoveStringLiteralDfa1_0:
 * bit n of the first mask stands for kind n and bit n of the second stands for kind 64 + n.
 */
private static int jjMoveStringLiteralDfa0_0(){
   // Case labels are character codes; the switch relies on getNextToken having already placed the
   // token's first character in curChar.
   switch(curChar)
   {
      // Codes 8, 9, 10, 12 and 32, together with the code 13 case below, yield kinds 1 to 7, which
      // jjtoToken leaves unset, so getNextToken discards them and starts another token.
      case 8:
         jjmatchedKind = 7;
         return jjMoveNfa_0(0, 0);
      case 9:
         jjmatchedKind = 2;
         return jjMoveNfa_0(0, 0);
      case 10:
         jjmatchedKind = 5;
         return jjMoveNfa_0(0, 0);
      case 12:
         jjmatchedKind = 6;
         return jjMoveNfa_0(0, 0);
      // Code 13 is a token by itself as kind 3, but bit 4 keeps kind 4 alive, so a following code
      // 10 upgrades the match to the two-character kind 4 in jjMoveStringLiteralDfa1_0.
      case 13:
         jjmatchedKind = 3;
         return jjMoveStringLiteralDfa1_0(0x10L, 0x0L);
      case 32:
         jjmatchedKind = 1;
         return jjMoveNfa_0(0, 0);
      case 34:
         jjmatchedKind = 20;
         return jjMoveNfa_0(0, 0);
      case 36:
         jjmatchedKind = 22;
         return jjMoveNfa_0(0, 0);
      case 40:
         jjmatchedKind = 53;
         return jjMoveNfa_0(0, 0);
      case 41:
         jjmatchedKind = 54;
         return jjMoveNfa_0(0, 0);
      case 42:
         jjmatchedKind = 62;
         return jjMoveNfa_0(0, 0);
      case 44:
         jjmatchedKind = 55;
         return jjMoveNfa_0(0, 0);
      // Worked example: code 45 alone is kind 57. The first mask is bit 56 and the second holds
      // bits 29 and 30, so kinds 56, 93 and 94 remain possible; a following code 62 ends kind 56
      // at position 1, while kinds 93 and 94 continue only through cases whose codes are above 96.
      case 45:
         jjmatchedKind = 57;
         return jjMoveStringLiteralDfa1_0(0x100000000000000L, 0x60000000L);
      // Code 46 is kind 60 alone; bit 61 lets a second code 46 extend it to kind 61.
      case 46:
         jjmatchedKind = 60;
         return jjMoveStringLiteralDfa1_0(0x2000000000000000L, 0x0L);
      case 47:
         jjmatchedKind = 59;
         return jjMoveNfa_0(0, 0);
      case 58:
         jjmatchedKind = 24;
         return jjMoveNfa_0(0, 0);
      case 59:
         jjmatchedKind = 19;
         return jjMoveNfa_0(0, 0);
      case 61:
         jjmatchedKind = 23;
         return jjMoveNfa_0(0, 0);
      case 64:
         jjmatchedKind = 58;
         return jjMoveNfa_0(0, 0);
      // From here through code 87 no kind is recorded yet; each case only seeds the masks of the
      // literal kinds that can begin with that character, leaving jjmatchedKind at the sentinel
      // set by getNextToken.
      case 65:
         return jjMoveStringLiteralDfa1_0(0x1000L, 0x0L);
      case 66:
         return jjMoveStringLiteralDfa1_0(0x8000000800000000L, 0x0L);
      case 67:
         return jjMoveStringLiteralDfa1_0(0x2002010800L, 0x2000L);
      case 68:
         return jjMoveStringLiteralDfa1_0(0x40004002000L, 0x4010L);
      case 69:
         return jjMoveStringLiteralDfa1_0(0x4000010000000L, 0x60000L);
      case 70:
         return jjMoveStringLiteralDfa1_0(0x40060000L, 0x408L);
      case 71:
         return jjMoveStringLiteralDfa1_0(0x400004000L, 0x0L);
      case 72:
         return jjMoveStringLiteralDfa1_0(0x200000008000L, 0x0L);
      case 74:
         return jjMoveStringLiteralDfa1_0(0x2000000000000L, 0x0L);
      case 75:
         return jjMoveStringLiteralDfa1_0(0x100000000L, 0x0L);
      case 76:
         return jjMoveStringLiteralDfa1_0(0x9000020000000L, 0x20L);
      case 77:
         return jjMoveStringLiteralDfa1_0(0x300L, 0x0L);
      case 78:
         return jjMoveStringLiteralDfa1_0(0xc00000000000L, 0x0L);
      case 80:
         return jjMoveStringLiteralDfa1_0(0x10000000000L, 0x0L);
      case 81:
         return jjMoveStringLiteralDfa1_0(0x0L, 0x10000L);
      case 82:
         return jjMoveStringLiteralDfa1_0(0x1000000000L, 0x40L);
      case 83:
         return jjMoveStringLiteralDfa1_0(0x12c000000400L, 0x80280L);
      case 84:
         return jjMoveStringLiteralDfa1_0(0x80000000L, 0x0L);
      case 85:
         return jjMoveStringLiteralDfa1_0(0x200000L, 0x9907L);
      case 86:
         return jjMoveStringLiteralDfa1_0(0x80208000000L, 0x0L);
      case 87:
         return jjMoveStringLiteralDfa1_0(0x10000000000000L, 0x0L);
      // Each code c from 97 to 119 carries the same masks as code c - 32 above, so the upper and
      // lower case form of a first character lead to the same candidate kinds.
      case 97:
         return jjMoveStringLiteralDfa1_0(0x1000L, 0x0L);
      case 98:
         return jjMoveStringLiteralDfa1_0(0x8000000800000000L, 0x0L);
      case 99:
         return jjMoveStringLiteralDfa1_0(0x2002010800L, 0x2000L);
      case 100:
         return jjMoveStringLiteralDfa1_0(0x40004002000L, 0x4010L);
      case 101:
         return jjMoveStringLiteralDfa1_0(0x4000010000000L, 0x60000L);
      case 102:
         return jjMoveStringLiteralDfa1_0(0x40060000L, 0x408L);
      case 103:
         return jjMoveStringLiteralDfa1_0(0x400004000L, 0x0L);
      case 104:
         return jjMoveStringLiteralDfa1_0(0x200000008000L, 0x0L);
      case 106:
         return jjMoveStringLiteralDfa1_0(0x2000000000000L, 0x0L);
      case 107:
         return jjMoveStringLiteralDfa1_0(0x100000000L, 0x0L);
      case 108:
         return jjMoveStringLiteralDfa1_0(0x9000020000000L, 0x20L);
      case 109:
         return jjMoveStringLiteralDfa1_0(0x300L, 0x0L);
      case 110:
         return jjMoveStringLiteralDfa1_0(0xc00000000000L, 0x0L);
      case 112:
         return jjMoveStringLiteralDfa1_0(0x10000000000L, 0x0L);
      case 113:
         return jjMoveStringLiteralDfa1_0(0x0L, 0x10000L);
      case 114:
         return jjMoveStringLiteralDfa1_0(0x1000000000L, 0x40L);
      case 115:
         return jjMoveStringLiteralDfa1_0(0x12c000000400L, 0x80280L);
      case 116:
         return jjMoveStringLiteralDfa1_0(0x80000000L, 0x0L);
      case 117:
         return jjMoveStringLiteralDfa1_0(0x200000L, 0x9907L);
      case 118:
         return jjMoveStringLiteralDfa1_0(0x80208000000L, 0x0L);
      case 119:
         return jjMoveStringLiteralDfa1_0(0x10000000000000L, 0x0L);
      // Any other first character can only begin an open-ended kind, so scanning passes straight
      // to jjMoveNfa_0 with no literal result recorded.
      default :
         return jjMoveNfa_0(0, 0);
   }
}
/**
 * Consumes the token's second character and narrows the literal candidates. A kind whose spelling
 * ends here is recorded with jjmatchedPos 1; a case that returns passes the old masks plus the
 * masks of kinds that continue past this character, and jjMoveStringLiteralDfa2_0 intersects them.
 * Cases that break, and characters with no case, fall to jjMoveNfa_0(0, 1).
 */
private static int jjMoveStringLiteralDfa1_0(long active0, long active1){
   // An IOException here means input ended after one character; the NFA then rereads just that
   // character, and any kind already set by jjMoveStringLiteralDfa0_0 stays as the literal result.
   try { curChar = SimpleCharStream.readChar(); }
   catch(IOException e) {
      return jjMoveNfa_0(0, 0);
   }
   switch(curChar)
   {
      // Only bit 4 of the first mask, seeded by code 13, passes this test, so code 10 after any
      // other first character records nothing here.
      case 10:
         if ((active0 & 0x10L) != 0L)
         {
            jjmatchedKind = 4;
            jjmatchedPos = 1;
         }
         break;
      case 46:
         if ((active0 & 0x2000000000000000L) != 0L)
         {
            jjmatchedKind = 61;
            jjmatchedPos = 1;
         }
         break;
      case 62:
         if ((active0 & 0x100000000000000L) != 0L)
         {
            jjmatchedKind = 56;
            jjmatchedPos = 1;
         }
         break;
      case 65:
         return jjMoveStringLiteralDfa2_0(active0, 0x80200010100L, active1, 0L);
      case 67:
         return jjMoveStringLiteralDfa2_0(active0, 0L, active1, 0x80000L);
      case 68:
         return jjMoveStringLiteralDfa2_0(active0, 0x10000000L, active1, 0L);
      case 69:
         return jjMoveStringLiteralDfa2_0(active0, 0x36810800a000L, active1, 0x40L);
      case 72:
         return jjMoveStringLiteralDfa2_0(active0, 0x10000000000000L, active1, 0L);
      case 73:
         return jjMoveStringLiteralDfa2_0(active0, 0x200L, active1, 0x5d07L);
      case 76:
         return jjMoveStringLiteralDfa2_0(active0, 0x2000000000L, active1, 0x8L);
      case 78:
         return jjMoveStringLiteralDfa2_0(active0, 0x4000000000000L, active1, 0x8000L);
      // Kind 31 is complete at two characters, but the call below still tries longer literals; a
      // later step overwrites jjmatchedKind only if a longer spelling finishes. If the first
      // character was code 84, the first mask holds only bit 31, so the intersection with
      // 0x800b400000060800L in the next step is zero and scanning drops to jjMoveNfa_0 at position
      // 1 with kind 31 as the literal result.
      case 79:
         if ((active0 & 0x80000000L) != 0L)
         {
            jjmatchedKind = 31;
            jjmatchedPos = 1;
         }
         return jjMoveStringLiteralDfa2_0(active0, 0x800b400000060800L, active1, 0x2030L);
      case 82:
         return jjMoveStringLiteralDfa2_0(active0, 0x10446004000L, active1, 0L);
      case 83:
         if ((active0 & 0x20000000L) != 0L)
         {
            jjmatchedKind = 29;
            jjmatchedPos = 1;
         }
         return jjMoveStringLiteralDfa2_0(active0, 0x200000L, active1, 0L);
      case 84:
         return jjMoveStringLiteralDfa2_0(active0, 0x4000000000L, active1, 0x280L);
      case 85:
         return jjMoveStringLiteralDfa2_0(active0, 0x801000000400L, active1, 0x10000L);
      case 86:
         return jjMoveStringLiteralDfa2_0(active0, 0x1000L, active1, 0L);
      case 88:
         return jjMoveStringLiteralDfa2_0(active0, 0L, active1, 0x60000L);
      case 89:
         if ((active0 & 0x800000000L) != 0L)
         {
            jjmatchedKind = 35;
            jjmatchedPos = 1;
         }
         break;
      case 97:
         return jjMoveStringLiteralDfa2_0(active0, 0x80200010100L, active1, 0L);
      case 99:
         return jjMoveStringLiteralDfa2_0(active0, 0L, active1, 0x80000L);
      // Unlike the code 68 case, this one adds bit 29 of the second mask, so kind 93 continues
      // only through the code 100 form of this character; the same split appears at each later
      // step of that kind.
      case 100:
         return jjMoveStringLiteralDfa2_0(active0, 0x10000000L, active1, 0x20000000L);
      case 101:
         return jjMoveStringLiteralDfa2_0(active0, 0x36810800a000L, active1, 0x40L);
      case 104:
         return jjMoveStringLiteralDfa2_0(active0, 0x10000000000000L, active1, 0L);
      case 105:
         return jjMoveStringLiteralDfa2_0(active0, 0x200L, active1, 0x5d07L);
      case 108:
         return jjMoveStringLiteralDfa2_0(active0, 0x2000000000L, active1, 0x8L);
      // Kind 94 can end here only when the first character was code 45, and only on code 110,
      // since the code 78 case has no such test.
      case 110:
         if ((active1 & 0x40000000L) != 0L)
         {
            jjmatchedKind = 94;
            jjmatchedPos = 1;
         }
         return jjMoveStringLiteralDfa2_0(active0, 0x4000000000000L, active1, 0x8000L);
      case 111:
         if ((active0 & 0x80000000L) != 0L)
         {
            jjmatchedKind = 31;
            jjmatchedPos = 1;
         }
         return jjMoveStringLiteralDfa2_0(active0, 0x800b400000060800L, active1, 0x2030L);
      case 114:
         return jjMoveStringLiteralDfa2_0(active0, 0x10446004000L, active1, 0L);
      case 115:
         if ((active0 & 0x20000000L) != 0L)
         {
            jjmatchedKind = 29;
            jjmatchedPos = 1;
         }
         return jjMoveStringLiteralDfa2_0(active0, 0x200000L, active1, 0L);
      case 116:
         return jjMoveStringLiteralDfa2_0(active0, 0x4000000000L, active1, 0x280L);
      case 117:
         return jjMoveStringLiteralDfa2_0(active0, 0x801000000400L, active1, 0x10000L);
      case 118:
         return jjMoveStringLiteralDfa2_0(active0, 0x1000L, active1, 0L);
      case 120:
         return jjMoveStringLiteralDfa2_0(active0, 0L, active1, 0x60000L);
      case 121:
         if ((active0 & 0x800000000L) != 0L)
         {
            jjmatchedKind = 35;
            jjmatchedPos = 1;
         }
         break;
      default :
         break;
   }
   // Falls back with position 1, the index of the last character read, so the NFA knows how many
   // characters to rewind.
   return jjMoveNfa_0(0, 1);
}
/**
 * Handles the third character with the scheme used by every later step: each new mask is ANDed
 * with the candidates that survived so far, and the surviving bits decide which kinds this
 * character ends or continues.
 */
private static int jjMoveStringLiteralDfa2_0(long old0, long active0, long old1, long active1){
   // Example: a first character 65 seeds 0x1000L and a second character 86 passes 0x1000L again,
   // so bit 12 survives and a third character 71 records kind 12 at position 2. When both
   // intersections are zero no literal can finish, and the NFA takes over at the previous position
   // without reading further.
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjMoveNfa_0(0, 1);
   // Reaching end of input here leaves the two characters already read for the NFA to reconsider.
   try { curChar = SimpleCharStream.readChar(); }
   catch(IOException e) {
      return jjMoveNfa_0(0, 1);
   }
   switch(curChar)
   {
      case 65:
         return jjMoveStringLiteralDfa3_0(active0, 0x9200000004000L, active1, 0x40L);
      // Kind 49 has no longer spelling sharing this prefix, so the switch breaks and jjMoveNfa_0
      // at position 2 decides whether an open-ended kind runs longer.
      case 66:
         if ((active0 & 0x2000000000000L) != 0L)
         {
            jjmatchedKind = 49;
            jjmatchedPos = 2;
         }
         break;
      case 67:
         return jjMoveStringLiteralDfa3_0(active0, 0x20000000000L, active1, 0L);
      case 68:
         if ((active0 & 0x4000000000000L) != 0L)
         {
            jjmatchedKind = 50;
            jjmatchedPos = 2;
         }
         return jjMoveStringLiteralDfa3_0(active0, 0L, active1, 0x8000L);
      case 69:
         return jjMoveStringLiteralDfa3_0(active0, 0x10002002000000L, active1, 0L);
      case 70:
         return jjMoveStringLiteralDfa3_0(active0, 0x40000000000L, active1, 0L);
      case 71:
         if ((active0 & 0x1000L) != 0L)
         {
            jjmatchedKind = 12;
            jjmatchedPos = 2;
         }
         return jjMoveStringLiteralDfa3_0(active0, 0x10000000L, active1, 0L);
      case 72:
         return jjMoveStringLiteralDfa3_0(active0, 0L, active1, 0x80000L);
      case 73:
         return jjMoveStringLiteralDfa3_0(active0, 0x10000200000L, active1, 0x30000L);
      case 76:
         if ((active0 & 0x200000000L) != 0L)
         {
            jjmatchedKind = 33;
            jjmatchedPos = 2;
         }
         return jjMoveStringLiteralDfa3_0(active0, 0x880000008000L, active1, 0L);
      case 77:
         if ((active0 & 0x400L) != 0L)
         {
            jjmatchedKind = 10;
            jjmatchedPos = 2;
         }
         return jjMoveStringLiteralDfa3_0(active0, 0L, active1, 0x2000L);
      // Through the else-if, if bits 9 and 36 were both still set the lower kind 9 would be
      // recorded; either way the call continues with candidates from the second mask.
      case 78:
         if ((active0 & 0x200L) != 0L)
         {
            jjmatchedKind = 9;
            jjmatchedPos = 2;
         }
         else if ((active0 & 0x1000000000L) != 0L)
         {
            jjmatchedKind = 36;
            jjmatchedPos = 2;
         }
         return jjMoveStringLiteralDfa3_0(active0, 0L, active1, 0x1927L);
      case 79:
         return jjMoveStringLiteralDfa3_0(active0, 0x8000004444000000L, active1, 0x8L);
      case 80:
         return jjMoveStringLiteralDfa3_0(active0, 0x100000000000L, active1, 0x40000L);
      case 82:
         if ((active0 & 0x20000L) != 0L)
         {
            jjmatchedKind = 17;
            jjmatchedPos = 2;
         }
         return jjMoveStringLiteralDfa3_0(active0, 0x8040000L, active1, 0x4280L);
      case 83:
         return jjMoveStringLiteralDfa3_0(active0, 0x12000L, active1, 0L);
      case 84:
         if ((active0 & 0x8000000000L) != 0L)
         {
            jjmatchedKind = 39;
            jjmatchedPos = 2;
         }
         else if ((active0 & 0x400000000000L) != 0L)
         {
            jjmatchedKind = 46;
            jjmatchedPos = 2;
         }
         break;
      case 85:
         return jjMoveStringLiteralDfa3_0(active0, 0x800L, active1, 0x10L);
      case 88:
         if ((active0 & 0x100L) != 0L)
         {
            jjmatchedKind = 8;
            jjmatchedPos = 2;
         }
         return jjMoveStringLiteralDfa3_0(active0, 0L, active1, 0x400L);
      case 89:
         if ((active0 & 0x100000000L) != 0L)
         {
            jjmatchedKind = 32;
            jjmatchedPos = 2;
         }
         break;
      case 97:
         return jjMoveStringLiteralDfa3_0(active0, 0x9200000004000L, active1, 0x40L);
      case 98:
         if ((active0 & 0x2000000000000L) != 0L)
         {
            jjmatchedKind = 49;
            jjmatchedPos = 2;
         }
         break;
      case 99:
         return jjMoveStringLiteralDfa3_0(active0, 0x20000000000L, active1, 0L);
      case 100:
         if ((active0 & 0x4000000000000L) != 0L)
         {
            jjmatchedKind = 50;
            jjmatchedPos = 2;
         }
         return jjMoveStringLiteralDfa3_0(active0, 0L, active1, 0x8000L);
      case 101:
         return jjMoveStringLiteralDfa3_0(active0, 0x10002002000000L, active1, 0L);
      case 102:
         return jjMoveStringLiteralDfa3_0(active0, 0x40000000000L, active1, 0L);
      case 103:
         if ((active0 & 0x1000L) != 0L)
         {
            jjmatchedKind = 12;
            jjmatchedPos = 2;
         }
         return jjMoveStringLiteralDfa3_0(active0, 0x10000000L, active1, 0L);
      case 104:
         return jjMoveStringLiteralDfa3_0(active0, 0L, active1, 0x80000L);
      case 105:
         return jjMoveStringLiteralDfa3_0(active0, 0x10000200000L, active1, 0x30000L);
      case 108:
         if ((active0 & 0x200000000L) != 0L)
         {
            jjmatchedKind = 33;
            jjmatchedPos = 2;
         }
         return jjMoveStringLiteralDfa3_0(active0, 0x880000008000L, active1, 0L);
      case 109:
         if ((active0 & 0x400L) != 0L)
         {
            jjmatchedKind = 10;
            jjmatchedPos = 2;
         }
         return jjMoveStringLiteralDfa3_0(active0, 0L, active1, 0x2000L);
      case 110:
         if ((active0 & 0x200L) != 0L)
         {
            jjmatchedKind = 9;
            jjmatchedPos = 2;
         }
         else if ((active0 & 0x1000000000L) != 0L)
         {
            jjmatchedKind = 36;
            jjmatchedPos = 2;
         }
         return jjMoveStringLiteralDfa3_0(active0, 0L, active1, 0x1927L);
      case 111:
         return jjMoveStringLiteralDfa3_0(active0, 0x8000004444000000L, active1, 0x8L);
      case 112:
         return jjMoveStringLiteralDfa3_0(active0, 0x100000000000L, active1, 0x40000L);
      case 114:
         if ((active0 & 0x20000L) != 0L)
         {
            jjmatchedKind = 17;
            jjmatchedPos = 2;
         }
         // Code 114 adds bit 29 of the second mask beyond what the code 82 case adds, continuing
         // kind 93.
         return jjMoveStringLiteralDfa3_0(active0, 0x8040000L, active1, 0x20004280L);
      case 115:
         return jjMoveStringLiteralDfa3_0(active0, 0x12000L, active1, 0L);
      case 116:
         if ((active0 & 0x8000000000L) != 0L)
         {
            jjmatchedKind = 39;
            jjmatchedPos = 2;
         }
         else if ((active0 & 0x400000000000L) != 0L)
         {
            jjmatchedKind = 46;
            jjmatchedPos = 2;
         }
         break;
      case 117:
         return jjMoveStringLiteralDfa3_0(active0, 0x800L, active1, 0x10L);
      case 120:
         if ((active0 & 0x100L) != 0L)
         {
            jjmatchedKind = 8;
            jjmatchedPos = 2;
         }
         return jjMoveStringLiteralDfa3_0(active0, 0L, active1, 0x400L);
      case 121:
         if ((active0 & 0x100000000L) != 0L)
         {
            jjmatchedKind = 32;
            jjmatchedPos = 2;
         }
         break;
      default :
         break;
   }
   // No literal continues past this character, so the NFA rereads the three characters consumed so
   // far.
   return jjMoveNfa_0(0, 2);
}
/**
 * Handles the fourth character; a spelling that ends here sets jjmatchedPos 3, meaning four
 * characters in all.
 */
private static int jjMoveStringLiteralDfa3_0(long old0, long active0, long old1, long active1){
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjMoveNfa_0(0, 2);
   try { curChar = SimpleCharStream.readChar(); }
   catch(IOException e) {
      return jjMoveNfa_0(0, 2);
   }
   switch(curChar)
   {
      case 65:
         return jjMoveStringLiteralDfa4_0(active0, 0x142002000000L, active1, 0x8L);
      case 66:
         return jjMoveStringLiteralDfa4_0(active0, 0L, active1, 0x10L);
      case 67:
         if ((active0 & 0x2000L) != 0L)
         {
            jjmatchedKind = 13;
            jjmatchedPos = 3;
         }
         return jjMoveStringLiteralDfa4_0(active0, 0x10000L, active1, 0L);
      case 68:
         if ((active0 & 0x8000000000000L) != 0L)
         {
            jjmatchedKind = 51;
            jjmatchedPos = 3;
         }
         return jjMoveStringLiteralDfa4_0(active0, 0x1200000000000L, active1, 0L);
      case 69:
         if ((active0 & 0x10000000L) != 0L)
         {
            jjmatchedKind = 28;
            jjmatchedPos = 3;
         }
         return jjMoveStringLiteralDfa4_0(active0, 0x40000L, active1, 0x84400L);
      case 71:
         if ((active1 & 0x20L) != 0L)
         {
            jjmatchedKind = 69;
            jjmatchedPos = 3;
         }
         break;
      case 73:
         return jjMoveStringLiteralDfa4_0(active0, 0L, active1, 0x8280L);
      // The chain checks kinds 47, 63 and 70 in that order and records the first whose bit
      // survived; the break then ends literal matching because none of them has a longer spelling
      // on this path.
      case 76:
         if ((active0 & 0x800000000000L) != 0L)
         {
            jjmatchedKind = 47;
            jjmatchedPos = 3;
         }
         else if ((active0 & 0x8000000000000000L) != 0L)
         {
            jjmatchedKind = 63;
            jjmatchedPos = 3;
         }
         else if ((active1 & 0x40L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 3;
         }
         break;
      case 77:
         if ((active0 & 0x40000000L) != 0L)
         {
            jjmatchedKind = 30;
            jjmatchedPos = 3;
         }
         return jjMoveStringLiteralDfa4_0(active0, 0x10000000000L, active1, 0L);
      case 78:
         return jjMoveStringLiteralDfa4_0(active0, 0x200800L, active1, 0L);
      case 79:
         return jjMoveStringLiteralDfa4_0(active0, 0x20000000000L, active1, 0x40000L);
      case 80:
         if ((active0 & 0x8000L) != 0L)
         {
            jjmatchedKind = 15;
            jjmatchedPos = 3;
         }
         else if ((active0 & 0x4000000L) != 0L)
         {
            jjmatchedKind = 26;
            jjmatchedPos = 3;
         }
         return jjMoveStringLiteralDfa4_0(active0, 0x4000L, active1, 0x2000L);
      case 82:
         return jjMoveStringLiteralDfa4_0(active0, 0x10004000000000L, active1, 0L);
      // Kinds 80 and 81 end here, yet the call below keeps bits for longer spellings in the second
      // mask, such as the 0x1907L group that later reaches kinds 64, 65, 66, 72, 75 and 76.
      case 84:
         if ((active1 & 0x10000L) != 0L)
         {
            jjmatchedKind = 80;
            jjmatchedPos = 3;
         }
         else if ((active1 & 0x20000L) != 0L)
         {
            jjmatchedKind = 81;
            jjmatchedPos = 3;
         }
         return jjMoveStringLiteralDfa4_0(active0, 0x8000000L, active1, 0x1907L);
      case 85:
         return jjMoveStringLiteralDfa4_0(active0, 0x80400000000L, active1, 0L);
      case 97:
         return jjMoveStringLiteralDfa4_0(active0, 0x142002000000L, active1, 0x8L);
      case 98:
         return jjMoveStringLiteralDfa4_0(active0, 0L, active1, 0x10L);
      case 99:
         if ((active0 & 0x2000L) != 0L)
         {
            jjmatchedKind = 13;
            jjmatchedPos = 3;
         }
         return jjMoveStringLiteralDfa4_0(active0, 0x10000L, active1, 0L);
      case 100:
         if ((active0 & 0x8000000000000L) != 0L)
         {
            jjmatchedKind = 51;
            jjmatchedPos = 3;
         }
         return jjMoveStringLiteralDfa4_0(active0, 0x1200000000000L, active1, 0L);
      case 101:
         if ((active0 & 0x10000000L) != 0L)
         {
            jjmatchedKind = 28;
            jjmatchedPos = 3;
         }
         return jjMoveStringLiteralDfa4_0(active0, 0x40000L, active1, 0x84400L);
      case 103:
         if ((active1 & 0x20L) != 0L)
         {
            jjmatchedKind = 69;
            jjmatchedPos = 3;
         }
         break;
      case 105:
         return jjMoveStringLiteralDfa4_0(active0, 0L, active1, 0x8280L);
      case 108:
         if ((active0 & 0x800000000000L) != 0L)
         {
            jjmatchedKind = 47;
            jjmatchedPos = 3;
         }
         else if ((active0 & 0x8000000000000000L) != 0L)
         {
            jjmatchedKind = 63;
            jjmatchedPos = 3;
         }
         else if ((active1 & 0x40L) != 0L)
         {
            jjmatchedKind = 70;
            jjmatchedPos = 3;
         }
         break;
      case 109:
         if ((active0 & 0x40000000L) != 0L)
         {
            jjmatchedKind = 30;
            jjmatchedPos = 3;
         }
         return jjMoveStringLiteralDfa4_0(active0, 0x10000000000L, active1, 0L);
      case 110:
         return jjMoveStringLiteralDfa4_0(active0, 0x200800L, active1, 0L);
      case 111:
         return jjMoveStringLiteralDfa4_0(active0, 0x20000000000L, active1, 0x40000L);
      case 112:
         if ((active0 & 0x8000L) != 0L)
         {
            jjmatchedKind = 15;
            jjmatchedPos = 3;
         }
         else if ((active0 & 0x4000000L) != 0L)
         {
            jjmatchedKind = 26;
            jjmatchedPos = 3;
         }
         return jjMoveStringLiteralDfa4_0(active0, 0x4000L, active1, 0x2000L);
      case 114:
         return jjMoveStringLiteralDfa4_0(active0, 0x10004000000000L, active1, 0L);
      case 116:
         if ((active1 & 0x10000L) != 0L)
         {
            jjmatchedKind = 80;
            jjmatchedPos = 3;
         }
         else if ((active1 & 0x20000L) != 0L)
         {
            jjmatchedKind = 81;
            jjmatchedPos = 3;
         }
         return jjMoveStringLiteralDfa4_0(active0, 0x8000000L, active1, 0x1907L);
      case 117:
         return jjMoveStringLiteralDfa4_0(active0, 0x80400000000L, active1, 0L);
      // Only code 121 continues kind 93; there is no code 89 case carrying that bit.
      case 121:
         return jjMoveStringLiteralDfa4_0(active0, 0L, active1, 0x20000000L);
      default :
         break;
   }
   // Falls back with position 3 when this character matched no case or ended the literal path.
   return jjMoveNfa_0(0, 3);
}
/**
 * Handles the fifth character. Besides the paired letter codes, codes 49, 51 and 56 here carry
 * candidates from the second mask, so some literal kinds mix letter and non-letter characters.
 */
private static int jjMoveStringLiteralDfa4_0(long old0, long active0, long old1, long active1){
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjMoveNfa_0(0, 3);
   try { curChar = SimpleCharStream.readChar(); }
   catch(IOException e) {
      return jjMoveNfa_0(0, 3);
   }
   switch(curChar)
   {
      case 49:
         return jjMoveStringLiteralDfa5_0(active0, 0L, active1, 0x2L);
      case 51:
         return jjMoveStringLiteralDfa5_0(active0, 0L, active1, 0x1904L);
      // Code 56 completes kind 64 at five characters; bit 0 has no longer continuation, so the
      // switch breaks.
      case 56:
         if ((active1 & 0x1L) != 0L)
         {
            jjmatchedKind = 64;
            jjmatchedPos = 4;
         }
         break;
      case 65:
         return jjMoveStringLiteralDfa5_0(active0, 0x10000050000L, active1, 0L);
      case 67:
         return jjMoveStringLiteralDfa5_0(active0, 0L, active1, 0x4000L);
      case 68:
         return jjMoveStringLiteralDfa5_0(active0, 0L, active1, 0x400L);
      case 69:
         if ((active0 & 0x4000000000L) != 0L)
         {
            jjmatchedKind = 38;
            jjmatchedPos = 4;
         }
         else if ((active0 & 0x10000000000000L) != 0L)
         {
            jjmatchedKind = 52;
            jjmatchedPos = 4;
         }
         return jjMoveStringLiteralDfa5_0(active0, 0x280008000000L, active1, 0L);
      case 71:
         if ((active0 & 0x200000L) != 0L)
         {
            jjmatchedKind = 21;
            jjmatchedPos = 4;
         }
         break;
      case 72:
         if ((active0 & 0x4000L) != 0L)
         {
            jjmatchedKind = 14;
            jjmatchedPos = 4;
         }
         break;
      case 73:
         return jjMoveStringLiteralDfa5_0(active0, 0x1000000000000L, active1, 0L);
      case 76:
         return jjMoveStringLiteralDfa5_0(active0, 0L, active1, 0x10L);
      case 77:
         return jjMoveStringLiteralDfa5_0(active0, 0L, active1, 0x80000L);
      case 78:
         return jjMoveStringLiteralDfa5_0(active0, 0x20000000000L, active1, 0x280L);
      case 80:
         if ((active0 & 0x400000000L) != 0L)
         {
            jjmatchedKind = 34;
            jjmatchedPos = 4;
         }
         break;
      case 82:
         if ((active0 & 0x2000000000L) != 0L)
         {
            jjmatchedKind = 37;
            jjmatchedPos = 4;
         }
         return jjMoveStringLiteralDfa5_0(active0, 0x100000000000L, active1, 0x4a000L);
      case 84:
         if ((active0 & 0x800L) != 0L)
         {
            jjmatchedKind = 11;
            jjmatchedPos = 4;
         }
         else if ((active1 & 0x8L) != 0L)
         {
            jjmatchedKind = 67;
            jjmatchedPos = 4;
         }
         return jjMoveStringLiteralDfa5_0(active0, 0x2000000L, active1, 0L);
      case 85:
         return jjMoveStringLiteralDfa5_0(active0, 0x40000000000L, active1, 0L);
      case 97:
         return jjMoveStringLiteralDfa5_0(active0, 0x10000050000L, active1, 0L);
      case 99:
         return jjMoveStringLiteralDfa5_0(active0, 0L, active1, 0x4000L);
      case 100:
         return jjMoveStringLiteralDfa5_0(active0, 0L, active1, 0x400L);
      case 101:
         if ((active0 & 0x4000000000L) != 0L)
         {
            jjmatchedKind = 38;
            jjmatchedPos = 4;
         }
         else if ((active0 & 0x10000000000000L) != 0L)
         {
            jjmatchedKind = 52;
            jjmatchedPos = 4;
         }
         return jjMoveStringLiteralDfa5_0(active0, 0x280008000000L, active1, 0L);
      case 103:
         if ((active0 & 0x200000L) != 0L)
         {
            jjmatchedKind = 21;
            jjmatchedPos = 4;
         }
         break;
      case 104:
         if ((active0 & 0x4000L) != 0L)
         {
            jjmatchedKind = 14;
            jjmatchedPos = 4;
         }
         break;
      case 105:
         return jjMoveStringLiteralDfa5_0(active0, 0x1000000000000L, active1, 0L);
      case 108:
         return jjMoveStringLiteralDfa5_0(active0, 0L, active1, 0x10L);
      case 109:
         return jjMoveStringLiteralDfa5_0(active0, 0L, active1, 0x80000L);
      case 110:
         return jjMoveStringLiteralDfa5_0(active0, 0x20000000000L, active1, 0x280L);
      case 112:
         if ((active0 & 0x400000000L) != 0L)
         {
            jjmatchedKind = 34;
            jjmatchedPos = 4;
         }
         break;
      case 114:
         if ((active0 & 0x2000000000L) != 0L)
         {
            jjmatchedKind = 37;
            jjmatchedPos = 4;
         }
         // The extra 0x20000000L bit, absent from the code 82 case, carries kind 93 forward.
         return jjMoveStringLiteralDfa5_0(active0, 0x100000000000L, active1, 0x2004a000L);
      case 116:
         if ((active0 & 0x800L) != 0L)
         {
            jjmatchedKind = 11;
            jjmatchedPos = 4;
         }
         else if ((active1 & 0x8L) != 0L)
         {
            jjmatchedKind = 67;
            jjmatchedPos = 4;
         }
         return jjMoveStringLiteralDfa5_0(active0, 0x2000000L, active1, 0L);
      case 117:
         return jjMoveStringLiteralDfa5_0(active0, 0x40000000000L, active1, 0L);
      default :
         break;
   }
   return jjMoveNfa_0(0, 4);
}
/**
 * Handles the sixth character; a kind finishing here records jjmatchedPos 5.
 */
private static int jjMoveStringLiteralDfa5_0(long old0, long active0, long old1, long active1){
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjMoveNfa_0(0, 4);
   try { curChar = SimpleCharStream.readChar(); }
   catch(IOException e) {
      return jjMoveNfa_0(0, 4);
   }
   switch(curChar)
   {
      // Code 50 finishes kind 66 but keeps bits 8, 11 and 12 of the second mask for kinds 72, 75
      // and 76, which need more characters.
      case 50:
         if ((active1 & 0x4L) != 0L)
         {
            jjmatchedKind = 66;
            jjmatchedPos = 5;
         }
         return jjMoveStringLiteralDfa6_0(active0, 0L, active1, 0x1900L);
      case 54:
         if ((active1 & 0x2L) != 0L)
         {
            jjmatchedKind = 65;
            jjmatchedPos = 5;
         }
         break;
      case 65:
         if ((active1 & 0x80000L) != 0L)
         {
            jjmatchedKind = 83;
            jjmatchedPos = 5;
         }
         return jjMoveStringLiteralDfa6_0(active0, 0x100000000000L, active1, 0L);
      case 67:
         return jjMoveStringLiteralDfa6_0(active0, 0x40000L, active1, 0L);
      case 68:
         return jjMoveStringLiteralDfa6_0(active0, 0x20000010000L, active1, 0L);
      case 69:
         if ((active0 & 0x2000000L) != 0L)
         {
            jjmatchedKind = 25;
            jjmatchedPos = 5;
         }
         else if ((active1 & 0x10L) != 0L)
         {
            jjmatchedKind = 68;
            jjmatchedPos = 5;
         }
         return jjMoveStringLiteralDfa6_0(active0, 0L, active1, 0xa000L);
      case 71:
         if ((active1 & 0x80L) != 0L)
         {
            jjmatchedKind = 71;
            jjmatchedPos = 5;
         }
         return jjMoveStringLiteralDfa6_0(active0, 0L, active1, 0x200L);
      case 76:
         return jjMoveStringLiteralDfa6_0(active0, 0x40000000000L, active1, 0L);
      case 78:
         return jjMoveStringLiteralDfa6_0(active0, 0x1000000000000L, active1, 0L);
      case 82:
         if ((active0 & 0x200000000000L) != 0L)
         {
            jjmatchedKind = 45;
            jjmatchedPos = 5;
         }
         return jjMoveStringLiteralDfa6_0(active0, 0x10000000000L, active1, 0L);
      case 83:
         if ((active0 & 0x80000000000L) != 0L)
         {
            jjmatchedKind = 43;
            jjmatchedPos = 5;
         }
         break;
      case 84:
         if ((active1 & 0x40000L) != 0L)
         {
            jjmatchedKind = 82;
            jjmatchedPos = 5;
         }
         return jjMoveStringLiteralDfa6_0(active0, 0L, active1, 0x4000L);
      case 88:
         if ((active0 & 0x8000000L) != 0L)
         {
            jjmatchedKind = 27;
            jjmatchedPos = 5;
         }
         break;
      // Code 95 has a single entry and passes bit 10 of the second mask toward kind 74.
      case 95:
         return jjMoveStringLiteralDfa6_0(active0, 0L, active1, 0x400L);
      case 97:
         if ((active1 & 0x80000L) != 0L)
         {
            jjmatchedKind = 83;
            jjmatchedPos = 5;
         }
         return jjMoveStringLiteralDfa6_0(active0, 0x100000000000L, active1, 0L);
      case 99:
         return jjMoveStringLiteralDfa6_0(active0, 0x40000L, active1, 0L);
      case 100:
         return jjMoveStringLiteralDfa6_0(active0, 0x20000010000L, active1, 0L);
      case 101:
         if ((active0 & 0x2000000L) != 0L)
         {
            jjmatchedKind = 25;
            jjmatchedPos = 5;
         }
         else if ((active1 & 0x10L) != 0L)
         {
            jjmatchedKind = 68;
            jjmatchedPos = 5;
         }
         return jjMoveStringLiteralDfa6_0(active0, 0L, active1, 0xa000L);
      case 103:
         if ((active1 & 0x80L) != 0L)
         {
            jjmatchedKind = 71;
            jjmatchedPos = 5;
         }
         return jjMoveStringLiteralDfa6_0(active0, 0L, active1, 0x200L);
      case 108:
         return jjMoveStringLiteralDfa6_0(active0, 0x40000000000L, active1, 0L);
      case 110:
         return jjMoveStringLiteralDfa6_0(active0, 0x1000000000000L, active1, 0L);
      case 114:
         if ((active0 & 0x200000000000L) != 0L)
         {
            jjmatchedKind = 45;
            jjmatchedPos = 5;
         }
         return jjMoveStringLiteralDfa6_0(active0, 0x10000000000L, active1, 0L);
      case 115:
         if ((active0 & 0x80000000000L) != 0L)
         {
            jjmatchedKind = 43;
            jjmatchedPos = 5;
         }
         break;
      case 116:
         if ((active1 & 0x40000L) != 0L)
         {
            jjmatchedKind = 82;
            jjmatchedPos = 5;
         }
         return jjMoveStringLiteralDfa6_0(active0, 0L, active1, 0x4000L);
      case 117:
         return jjMoveStringLiteralDfa6_0(active0, 0L, active1, 0x20000000L);
      case 120:
         if ((active0 & 0x8000000L) != 0L)
         {
            jjmatchedKind = 27;
            jjmatchedPos = 5;
         }
         break;
      default :
         break;
   }
   return jjMoveNfa_0(0, 5);
}
/**
 * Handles the seventh character, recording finished kinds at jjmatchedPos 6.
 */
private static int jjMoveStringLiteralDfa6_0(long old0, long active0, long old1, long active1){
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjMoveNfa_0(0, 5);
   try { curChar = SimpleCharStream.readChar(); }
   catch(IOException e) {
      return jjMoveNfa_0(0, 5);
   }
   switch(curChar)
   {
      case 65:
         return jjMoveStringLiteralDfa7_0(active0, 0x20000000000L, active1, 0L);
      case 66:
         return jjMoveStringLiteralDfa7_0(active0, 0L, active1, 0x400L);
      case 67:
         return jjMoveStringLiteralDfa7_0(active0, 0L, active1, 0x8000L);
      case 69:
         if ((active0 & 0x10000L) != 0L)
         {
            jjmatchedKind = 16;
            jjmatchedPos = 6;
         }
         return jjMoveStringLiteralDfa7_0(active0, 0L, active1, 0x4000L);
      case 71:
         if ((active0 & 0x1000000000000L) != 0L)
         {
            jjmatchedKind = 48;
            jjmatchedPos = 6;
         }
         break;
      case 72:
         if ((active0 & 0x40000L) != 0L)
         {
            jjmatchedKind = 18;
            jjmatchedPos = 6;
         }
         break;
      case 83:
         return jjMoveStringLiteralDfa7_0(active0, 0L, active1, 0x2000L);
      case 84:
         if ((active0 & 0x40000000000L) != 0L)
         {
            jjmatchedKind = 42;
            jjmatchedPos = 6;
         }
         return jjMoveStringLiteralDfa7_0(active0, 0x100000000000L, active1, 0L);
      case 89:
         return jjMoveStringLiteralDfa7_0(active0, 0x10000000000L, active1, 0L);
      // Code 95 keeps bits 8, 9, 11 and 12 of the second mask, the candidates for kinds 72, 73, 75
      // and 76.
      case 95:
         return jjMoveStringLiteralDfa7_0(active0, 0L, active1, 0x1b00L);
      case 97:
         return jjMoveStringLiteralDfa7_0(active0, 0x20000000000L, active1, 0L);
      case 98:
         return jjMoveStringLiteralDfa7_0(active0, 0L, active1, 0x400L);
      case 99:
         return jjMoveStringLiteralDfa7_0(active0, 0L, active1, 0x8000L);
      case 101:
         if ((active0 & 0x10000L) != 0L)
         {
            jjmatchedKind = 16;
            jjmatchedPos = 6;
         }
         return jjMoveStringLiteralDfa7_0(active0, 0L, active1, 0x4000L);
      case 103:
         if ((active0 & 0x1000000000000L) != 0L)
         {
            jjmatchedKind = 48;
            jjmatchedPos = 6;
         }
         break;
      case 104:
         if ((active0 & 0x40000L) != 0L)
         {
            jjmatchedKind = 18;
            jjmatchedPos = 6;
         }
         break;
      // Kind 93 finishes at seven characters; it has only this code 110 entry, so the code 78 form
      // of the character does not complete it.
      case 110:
         if ((active1 & 0x20000000L) != 0L)
         {
            jjmatchedKind = 93;
            jjmatchedPos = 6;
         }
         break;
      case 115:
         return jjMoveStringLiteralDfa7_0(active0, 0L, active1, 0x2000L);
      case 116:
         if ((active0 & 0x40000000000L) != 0L)
         {
            jjmatchedKind = 42;
            jjmatchedPos = 6;
         }
         return jjMoveStringLiteralDfa7_0(active0, 0x100000000000L, active1, 0L);
      case 121:
         return jjMoveStringLiteralDfa7_0(active0, 0x10000000000L, active1, 0L);
      default :
         break;
   }
   return jjMoveNfa_0(0, 6);
}
/**
 * Handles the eighth character; from here only a handful of long literal kinds remain, so most
 * characters fall to the default and the NFA.
 */
private static int jjMoveStringLiteralDfa7_0(long old0, long active0, long old1, long active1){
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjMoveNfa_0(0, 6);
   try { curChar = SimpleCharStream.readChar(); }
   catch(IOException e) {
      return jjMoveNfa_0(0, 6);
   }
   switch(curChar)
   {
      case 68:
         if ((active1 & 0x4000L) != 0L)
         {
            jjmatchedKind = 78;
            jjmatchedPos = 7;
         }
         break;
      case 73:
         return jjMoveStringLiteralDfa8_0(active0, 0L, active1, 0x400L);
      case 79:
         return jjMoveStringLiteralDfa8_0(active0, 0x100000000000L, active1, 0L);
      case 82:
         return jjMoveStringLiteralDfa8_0(active0, 0x20000000000L, active1, 0L);
      case 83:
         if ((active1 & 0x2000L) != 0L)
         {
            jjmatchedKind = 77;
            jjmatchedPos = 7;
         }
         return jjMoveStringLiteralDfa8_0(active0, 0L, active1, 0x1200L);
      case 84:
         return jjMoveStringLiteralDfa8_0(active0, 0L, active1, 0x8000L);
      case 85:
         return jjMoveStringLiteralDfa8_0(active0, 0L, active1, 0x900L);
      case 95:
         return jjMoveStringLiteralDfa8_0(active0, 0x10000000000L, active1, 0L);
      case 100:
         if ((active1 & 0x4000L) != 0L)
         {
            jjmatchedKind = 78;
            jjmatchedPos = 7;
         }
         break;
      case 105:
         return jjMoveStringLiteralDfa8_0(active0, 0L, active1, 0x400L);
      case 111:
         return jjMoveStringLiteralDfa8_0(active0, 0x100000000000L, active1, 0L);
      case 114:
         return jjMoveStringLiteralDfa8_0(active0, 0x20000000000L, active1, 0L);
      case 115:
         if ((active1 & 0x2000L) != 0L)
         {
            jjmatchedKind = 77;
            jjmatchedPos = 7;
         }
         return jjMoveStringLiteralDfa8_0(active0, 0L, active1, 0x1200L);
      case 116:
         return jjMoveStringLiteralDfa8_0(active0, 0L, active1, 0x8000L);
      case 117:
         return jjMoveStringLiteralDfa8_0(active0, 0L, active1, 0x900L);
      default :
         break;
   }
   return jjMoveNfa_0(0, 7);
}
/**
 * Handles the ninth character; kind 44 is the only kind that can end here.
 */
private static int jjMoveStringLiteralDfa8_0(long old0, long active0, long old1, long active1){
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjMoveNfa_0(0, 7);
   try { curChar = SimpleCharStream.readChar(); }
   catch(IOException e) {
      return jjMoveNfa_0(0, 7);
   }
   switch(curChar)
   {
      case 68:
         return jjMoveStringLiteralDfa9_0(active0, 0L, active1, 0x800L);
      case 69:
         return jjMoveStringLiteralDfa9_0(active0, 0L, active1, 0x9200L);
      case 73:
         return jjMoveStringLiteralDfa9_0(active0, 0x10000000000L, active1, 0x100L);
      case 78:
         return jjMoveStringLiteralDfa9_0(active0, 0L, active1, 0x400L);
      case 82:
         if ((active0 & 0x100000000000L) != 0L)
         {
            jjmatchedKind = 44;
            jjmatchedPos = 8;
         }
         break;
      case 89:
         return jjMoveStringLiteralDfa9_0(active0, 0x20000000000L, active1, 0L);
      case 100:
         return jjMoveStringLiteralDfa9_0(active0, 0L, active1, 0x800L);
      case 101:
         return jjMoveStringLiteralDfa9_0(active0, 0L, active1, 0x9200L);
      case 105:
         return jjMoveStringLiteralDfa9_0(active0, 0x10000000000L, active1, 0x100L);
      case 110:
         return jjMoveStringLiteralDfa9_0(active0, 0L, active1, 0x400L);
      case 114:
         if ((active0 & 0x100000000000L) != 0L)
         {
            jjmatchedKind = 44;
            jjmatchedPos = 8;
         }
         break;
      case 121:
         return jjMoveStringLiteralDfa9_0(active0, 0x20000000000L, active1, 0L);
      default :
         break;
   }
   return jjMoveNfa_0(0, 8);
}
/**
 * Handles the tenth character. Code 68 finishes kind 40 or, failing that, kind 79; code 84
 * finishes kind 73 or 76 and still passes bit 11 toward kind 75.
 */
private static int jjMoveStringLiteralDfa9_0(long old0, long active0, long old1, long active1){
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjMoveNfa_0(0, 8);
   try { curChar = SimpleCharStream.readChar(); }
   catch(IOException e) {
      return jjMoveNfa_0(0, 8);
   }
   switch(curChar)
   {
      case 65:
         return jjMoveStringLiteralDfa10_0(active0, 0L, active1, 0x400L);
      case 68:
         if ((active0 & 0x10000000000L) != 0L)
         {
            jjmatchedKind = 40;
            jjmatchedPos = 9;
         }
         else if ((active1 & 0x8000L) != 0L)
         {
            jjmatchedKind = 79;
            jjmatchedPos = 9;
         }
         break;
      case 78:
         return jjMoveStringLiteralDfa10_0(active0, 0L, active1, 0x100L);
      case 84:
         if ((active1 & 0x200L) != 0L)
         {
            jjmatchedKind = 73;
            jjmatchedPos = 9;
         }
         else if ((active1 & 0x1000L) != 0L)
         {
            jjmatchedKind = 76;
            jjmatchedPos = 9;
         }
         return jjMoveStringLiteralDfa10_0(active0, 0L, active1, 0x800L);
      case 95:
         return jjMoveStringLiteralDfa10_0(active0, 0x20000000000L, active1, 0L);
      case 97:
         return jjMoveStringLiteralDfa10_0(active0, 0L, active1, 0x400L);
      case 100:
         if ((active0 & 0x10000000000L) != 0L)
         {
            jjmatchedKind = 40;
            jjmatchedPos = 9;
         }
         else if ((active1 & 0x8000L) != 0L)
         {
            jjmatchedKind = 79;
            jjmatchedPos = 9;
         }
         break;
      case 110:
         return jjMoveStringLiteralDfa10_0(active0, 0L, active1, 0x100L);
      case 116:
         if ((active1 & 0x200L) != 0L)
         {
            jjmatchedKind = 73;
            jjmatchedPos = 9;
         }
         else if ((active1 & 0x1000L) != 0L)
         {
            jjmatchedKind = 76;
            jjmatchedPos = 9;
         }
         return jjMoveStringLiteralDfa10_0(active0, 0L, active1, 0x800L);
      default :
         break;
   }
   return jjMoveNfa_0(0, 9);
}
/**
 * Handles the eleventh character. No kind ends at this length, so the default returns straight to
 * jjMoveNfa_0 with position 10, the index of this unmatched character, instead of breaking.
 */
private static int jjMoveStringLiteralDfa10_0(long old0, long active0, long old1, long active1){
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjMoveNfa_0(0, 9);
   try { curChar = SimpleCharStream.readChar(); }
   catch(IOException e) {
      return jjMoveNfa_0(0, 9);
   }
   switch(curChar)
   {
      case 73:
         return jjMoveStringLiteralDfa11_0(active0, 0x20000000000L, active1, 0L);
      case 82:
         return jjMoveStringLiteralDfa11_0(active0, 0L, active1, 0x400L);
      case 84:
         return jjMoveStringLiteralDfa11_0(active0, 0L, active1, 0x100L);
      case 95:
         return jjMoveStringLiteralDfa11_0(active0, 0L, active1, 0x800L);
      case 105:
         return jjMoveStringLiteralDfa11_0(active0, 0x20000000000L, active1, 0L);
      case 114:
         return jjMoveStringLiteralDfa11_0(active0, 0L, active1, 0x400L);
      case 116:
         return jjMoveStringLiteralDfa11_0(active0, 0L, active1, 0x100L);
      default :
         return jjMoveNfa_0(0, 10);
   }
}
/**
 * Handles the twelfth character; kinds 41 and 74 end here at jjmatchedPos 11.
 */
private static int jjMoveStringLiteralDfa11_0(long old0, long active0, long old1, long active1){
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjMoveNfa_0(0, 10);
   try { curChar = SimpleCharStream.readChar(); }
   catch(IOException e) {
      return jjMoveNfa_0(0, 10);
   }
   switch(curChar)
   {
      case 51:
         return jjMoveStringLiteralDfa12_0(active0, 0L, active1, 0x100L);
      case 68:
         if ((active0 & 0x20000000000L) != 0L)
         {
            jjmatchedKind = 41;
            jjmatchedPos = 11;
         }
         break;
      case 75:
         return jjMoveStringLiteralDfa12_0(active0, 0L, active1, 0x800L);
      case 89:
         if ((active1 & 0x400L) != 0L)
         {
            jjmatchedKind = 74;
            jjmatchedPos = 11;
         }
         break;
      case 100:
         if ((active0 & 0x20000000000L) != 0L)
         {
            jjmatchedKind = 41;
            jjmatchedPos = 11;
         }
         break;
      case 107:
         return jjMoveStringLiteralDfa12_0(active0, 0L, active1, 0x800L);
      case 121:
         if ((active1 & 0x400L) != 0L)
         {
            jjmatchedKind = 74;
            jjmatchedPos = 11;
         }
         break;
      default :
         break;
   }
   return jjMoveNfa_0(0, 11);
}
/**
 * Handles the thirteenth character. The previous step passes 0L as the first mask on every
 * continuing path, so the calls from here on carry only the second mask.
 */
private static int jjMoveStringLiteralDfa12_0(long old0, long active0, long old1, long active1){
   if (((active0 &= old0) | (active1 &= old1)) == 0L)
      return jjMoveNfa_0(0, 11);
   try { curChar = SimpleCharStream.readChar(); }
   catch(IOException e) {
      return jjMoveNfa_0(0, 11);
   }
   switch(curChar)
   {
      case 50:
         return jjMoveStringLiteralDfa13_0(active1, 0x100L);
      case 86:
         return jjMoveStringLiteralDfa13_0(active1, 0x800L);
      case 118:
         return jjMoveStringLiteralDfa13_0(active1, 0x800L);
      default :
         return jjMoveNfa_0(0, 12);
   }
}
/**
 * Handles the fourteenth character, tracking only second-mask kinds; code 95 keeps bits 8 and 11.
 */
private static int jjMoveStringLiteralDfa13_0(long old1, long active1){
   if (((active1 &= old1)) == 0L)
      return jjMoveNfa_0(0, 12);
   try { curChar = SimpleCharStream.readChar(); }
   catch(IOException e) {
      return jjMoveNfa_0(0, 12);
   }
   switch(curChar)
   {
      case 95:
         return jjMoveStringLiteralDfa14_0(active1, 0x900L);
      default :
         return jjMoveNfa_0(0, 13);
   }
}
/**
 * Handles the fifteenth character: code 75 or 107 continues kind 72, code 76 or 108 continues kind
 * 75.
 */
private static int jjMoveStringLiteralDfa14_0(long old1, long active1){
   if (((active1 &= old1)) == 0L)
      return jjMoveNfa_0(0, 13);
   try { curChar = SimpleCharStream.readChar(); }
   catch(IOException e) {
      return jjMoveNfa_0(0, 13);
   }
   switch(curChar)
   {
      case 75:
         return jjMoveStringLiteralDfa15_0(active1, 0x100L);
      case 76:
         return jjMoveStringLiteralDfa15_0(active1, 0x800L);
      case 107:
         return jjMoveStringLiteralDfa15_0(active1, 0x100L);
      case 108:
         return jjMoveStringLiteralDfa15_0(active1, 0x800L);
      default :
         return jjMoveNfa_0(0, 14);
   }
}
/**
 * Handles the sixteenth character, still splitting bits 8 and 11 by the character read.
 */
private static int jjMoveStringLiteralDfa15_0(long old1, long active1){
   if (((active1 &= old1)) == 0L)
      return jjMoveNfa_0(0, 14);
   try { curChar = SimpleCharStream.readChar(); }
   catch(IOException e) {
      return jjMoveNfa_0(0, 14);
   }
   switch(curChar)
   {
      case 73:
         return jjMoveStringLiteralDfa16_0(active1, 0x800L);
      case 86:
         return jjMoveStringLiteralDfa16_0(active1, 0x100L);
      case 105:
         return jjMoveStringLiteralDfa16_0(active1, 0x800L);
      case 118:
         return jjMoveStringLiteralDfa16_0(active1, 0x100L);
      default :
         return jjMoveNfa_0(0, 15);
   }
}
/**
 * Handles the seventeenth character; code 95 keeps kind 72 alive, codes 83 and 115 keep kind 75.
 */
private static int jjMoveStringLiteralDfa16_0(long old1, long active1){
   if (((active1 &= old1)) == 0L)
      return jjMoveNfa_0(0, 15);
   try { curChar = SimpleCharStream.readChar(); }
   catch(IOException e) {
      return jjMoveNfa_0(0, 15);
   }
   switch(curChar)
   {
      case 83:
         return jjMoveStringLiteralDfa17_0(active1, 0x800L);
      case 95:
         return jjMoveStringLiteralDfa17_0(active1, 0x100L);
      case 115:
         return jjMoveStringLiteralDfa17_0(active1, 0x800L);
      default :
         return jjMoveNfa_0(0, 16);
   }
}
/**
 * Handles the eighteenth character: kind 75 ends here at jjmatchedPos 17 on code 84 or 116, while
 * code 76 or 108 continues kind 72.
 */
private static int jjMoveStringLiteralDfa17_0(long old1, long active1){
   if (((active1 &= old1)) == 0L)
      return jjMoveNfa_0(0, 16);
   try { curChar = SimpleCharStream.readChar(); }
   catch(IOException e) {
      return jjMoveNfa_0(0, 16);
   }
   switch(curChar)
   {
      case 76:
         return jjMoveStringLiteralDfa18_0(active1, 0x100L);
      case 84:
         if ((active1 & 0x800L) != 0L)
         {
            jjmatchedKind = 75;
            jjmatchedPos = 17;
         }
         break;
      case 108:
         return jjMoveStringLiteralDfa18_0(active1, 0x100L);
      case 116:
         if ((active1 & 0x800L) != 0L)
         {
            jjmatchedKind = 75;
            jjmatchedPos = 17;
         }
         break;
      default :
         break;
   }
   return jjMoveNfa_0(0, 17);
}
/**
 * Handles the nineteenth character, where only kind 72 remains.
 */
private static int jjMoveStringLiteralDfa18_0(long old1, long active1){
   if (((active1 &= old1)) == 0L)
      return jjMoveNfa_0(0, 17);
   try { curChar = SimpleCharStream.readChar(); }
   catch(IOException e) {
      return jjMoveNfa_0(0, 17);
   }
   switch(curChar)
   {
      case 73:
         return jjMoveStringLiteralDfa19_0(active1, 0x100L);
      case 105:
         return jjMoveStringLiteralDfa19_0(active1, 0x100L);
      default :
         return jjMoveNfa_0(0, 18);
   }
}
/**
 * Handles the twentieth character for kind 72.
 */
private static int jjMoveStringLiteralDfa19_0(long old1, long active1){
   if (((active1 &= old1)) == 0L)
      return jjMoveNfa_0(0, 18);
   try { curChar = SimpleCharStream.readChar(); }
   catch(IOException e) {
      return jjMoveNfa_0(0, 18);
   }
   switch(curChar)
   {
      case 83:
         return jjMoveStringLiteralDfa20_0(active1, 0x100L);
      case 115:
         return jjMoveStringLiteralDfa20_0(active1, 0x100L);
      default :
         return jjMoveNfa_0(0, 19);
   }
}
/**
 * Handles the twenty-first character, the longest literal path: kind 72 ends at jjmatchedPos 20
 * and nothing follows it.
 */
private static int jjMoveStringLiteralDfa20_0(long old1, long active1){
   if (((active1 &= old1)) == 0L)
      return jjMoveNfa_0(0, 19);
   try { curChar = SimpleCharStream.readChar(); }
   catch(IOException e) {
      return jjMoveNfa_0(0, 19);
   }
   switch(curChar)
   {
      case 84:
         if ((active1 & 0x100L) != 0L)
         {
            jjmatchedKind = 72;
            jjmatchedPos = 20;
         }
         break;
      case 116:
         if ((active1 & 0x100L) != 0L)
         {
            jjmatchedKind = 72;
            jjmatchedPos = 20;
         }
         break;
      default :
         break;
   }
   return jjMoveNfa_0(0, 20);
}
/**
 * Indexed by bits 6 and 7 of a character's low byte: words 2 and 3 are all ones, so a character
 * whose low byte is 128 to 255 passes and one whose low byte is below 128 does not. Example: code
 * 233 gives index 3 and passes; code 256 gives index 0 and fails.
 */
static final long[] jjbitVec0 = {
   0x0L, 0x0L, 0xffffffffffffffffL, 0xffffffffffffffffL
};
/**
 * Runs the open-ended patterns over the current token from its first character and merges the
 * result with the literal match already recorded. curPos is the index of the last character the
 * literal path read, and every call here passes 0 as startState. The return value is how many
 * characters of the stream have been consumed for this token, which getNextToken compares with
 * jjmatchedPos to decide how far to back up.
 */
private static int jjMoveNfa_0(int startState, int curPos){
   // The literal result is set aside because the NFA loop overwrites jjmatchedKind and
   // jjmatchedPos whenever it records its own match.
   int strKind = jjmatchedKind;
   int strPos = jjmatchedPos;
   int seenUpto;
   // Rewinds all curPos + 1 characters the literal path consumed so the NFA rereads the token from
   // its start; seenUpto remembers that count for restoring the stream afterwards.
   SimpleCharStream.backup(seenUpto = curPos + 1);
   try { curChar = SimpleCharStream.readChar(); }
   catch(IOException e) { throw new Error("Internal Error"); }
   // curPos now counts positions inside the NFA scan, starting at the token's first character.
   curPos = 0;
   int startsAt = 0;
   // jjstateSet holds two halves of 28 slots: states for the current character are read from one
   // half while states for the next character are written to the other, starting here at slot 28.
   jjnewStateCnt = 28;
   // i is one past the last current state; with only startState in slot 0, the first pass
   // processes exactly one state.
   int i = 1;
   jjstateSet[0] = startState;
   // 0x7fffffff means no kind found for this character; each final state can only lower kind, so
   // the smallest kind wins when several end on the same character.
   int kind = 0x7fffffff;
   for (;;)
   {
      // jjround marks which states were already queued for the next character; before it would
      // overflow, ReInitRounds resets it and jjrounds so stale stamps cannot collide.
      if (++jjround == 0x7fffffff)
         ReInitRounds();
      // Three branches test the character: codes below 64 use bit curChar of a 64-bit mask, codes
      // 64 to 127 use bit curChar & 63, and higher codes use jjbitVec0.
      if (curChar < 64)
      {
         // Example: code 48 gives l = 1L << 48, and a state accepts the character when that bit is
         // set in the state's mask.
         long l = 1L << curChar;
         do
         {
            // Pops current states from index i - 1 down to startsAt; each case queues its
            // follow-up states into the other half.
            switch(jjstateSet[--i])
            {
               // State 0 is the start state, and more than one of its tests can fire for one
               // character, which is why the second if stands apart from the first chain.
               case 0:
                  if ((0x3ff000000000000L & l) != 0L)
                     jjCheckNAddTwoStates(3, 4);
                  else if (curChar == 34)
                     jjCheckNAddStates(0, 2);
                  else if (curChar == 39)
                     jjAddStates(3, 4);
                  // The masks 0x3fe000000000000L and 0x3ff000000000000L differ only in bit 48, so
                  // code 48 takes the else branch: it ends kind 84 alone without entering state 1,
                  // although states 3 and 4 from the first test still let it continue toward kind
                  // 86. The other codes in the larger mask start kind 84 and continue through
                  // state 1.
                  if ((0x3fe000000000000L & l) != 0L)
                  {
                     if (kind > 84)
                        kind = 84;
                     jjCheckNAdd(1);
                  }
                  else if (curChar == 48)
                  {
                     if (kind > 84)
                        kind = 84;
                  }
                  break;
               // State 1 loops on the same mask, extending kind 84 by one character each time.
               case 1:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 84)
                     kind = 84;
                  jjCheckNAdd(1);
                  break;
               case 2:
                  if (curChar != 48)
                     break;
                  if (kind > 84)
                     kind = 84;
                  break;
               // State 3 loops on the mask and keeps state 4 alive; state 4 needs code 46 to reach
               // kind 86, after which state 5 extends kind 86. Example: three mask characters,
               // then 46, then two more gives kind 86 at curPos 5, longer than the kind 84 match
               // ending at curPos 2.
               case 3:
                  if ((0x3ff000000000000L & l) != 0L)
                     jjCheckNAddTwoStates(3, 4);
                  break;
               case 4:
                  if (curChar != 46)
                     break;
                  if (kind > 86)
                     kind = 86;
                  jjCheckNAdd(5);
                  break;
               case 5:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 86)
                     kind = 86;
                  jjCheckNAdd(5);
                  break;
               case 6:
                  if (curChar == 39)
                     jjAddStates(3, 4);
                  break;
               // State 7 takes one character from its mask, then state 8 ends kind 88 only on code
               // 39; state 0 or 6 reaches states 7 and 9 after a code 39, and state 9 offers a
               // second route that begins with code 92.
               case 7:
                  if ((0xffffff7fffffdbffL & l) != 0L)
                     jjCheckNAdd(8);
                  break;
               case 8:
                  if (curChar == 39 && kind > 88)
                     kind = 88;
                  break;
               // States 10 to 14 are the routes after code 92: state 10 takes one character from
               // either of its masks, state 11 takes one or two characters from 0xff000000000000L,
               // and state 13 takes one from 0xf000000000000L followed by two more through states
               // 14 and 12; each route then needs state 8.
               case 10:
                  if ((0x8400000000L & l) != 0L)
                     jjCheckNAdd(8);
                  break;
               case 11:
                  if ((0xff000000000000L & l) != 0L)
                     jjCheckNAddTwoStates(12, 8);
                  break;
               case 12:
                  if ((0xff000000000000L & l) != 0L)
                     jjCheckNAdd(8);
                  break;
               case 13:
                  if ((0xf000000000000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 14;
                  break;
               case 14:
                  if ((0xff000000000000L & l) != 0L)
                     jjCheckNAdd(12);
                  break;
               // States 15 to 23 build kind 89 the same way: state 16 repeats over its mask, state
               // 17 branches on code 92 into states 18, 20 and 22, and state 19 ends kind 89 on
               // code 34.
               case 15:
                  if (curChar == 34)
                     jjCheckNAddStates(0, 2);
                  break;
               case 16:
                  if ((0xfffffffbffffdbffL & l) != 0L)
                     jjCheckNAddStates(0, 2);
                  break;
               case 18:
                  if ((0x8400000000L & l) != 0L)
                     jjCheckNAddStates(0, 2);
                  break;
               case 19:
                  if (curChar == 34 && kind > 89)
                     kind = 89;
                  break;
               // State 20 returns to the loop after one character or hands on to state 21 for a
               // second; state 22 leads through states 23 and 21 for a three-character run.
               case 20:
                  if ((0xff000000000000L & l) != 0L)
                     jjCheckNAddStates(5, 8);
                  break;
               case 21:
                  if ((0xff000000000000L & l) != 0L)
                     jjCheckNAddStates(0, 2);
                  break;
               case 22:
                  if ((0xf000000000000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 23;
                  break;
               case 23:
                  if ((0xff000000000000L & l) != 0L)
                     jjCheckNAdd(21);
                  break;
               // States 25 and 27 extend kind 90 through the mask here and through the letter mask
               // in the next branch, and state 26 on code 46 queues states 24 and 27, so a kind 90
               // match can continue after a 46.
               case 25:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 90)
                     kind = 90;
                  jjCheckNAddTwoStates(25, 26);
                  break;
               case 26:
                  if (curChar == 46)
                     jjAddStates(9, 10);
                  break;
               case 27:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 90)
                     kind = 90;
                  jjCheckNAddTwoStates(25, 26);
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      else if (curChar < 128)
      {
         // For codes 64 to 127 the bit index is curChar & 63 (077 in octal); example: code 97
         // gives bit 33.
         long l = 1L << (curChar & 077);
         do
         {
            switch(jjstateSet[--i])
            {
               // States 0 and 25 share one rule for codes 64 to 127, so a kind 90 match can start
               // on such a character and continue on the same set.
               case 0:
               case 25:
                  if ((0x7fffffe87fffffeL & l) == 0L)
                     break;
                  if (kind > 90)
                     kind = 90;
                  jjCheckNAddTwoStates(25, 26);
                  break;
               // States 16 and 7 accept every code from 64 to 127 except bit 28, that is code 92,
               // which states 9 and 17 handle instead.
               case 16:
                  if ((0xffffffffefffffffL & l) != 0L)
                     jjCheckNAddStates(0, 2);
                  break;
               case 7:
                  if ((0xffffffffefffffffL & l) != 0L)
                     jjCheckNAdd(8);
                  break;
               case 9:
                  if (curChar == 92)
                     jjAddStates(11, 13);
                  break;
               case 17:
                  if (curChar == 92)
                     jjAddStates(14, 16);
                  break;
               case 24:
                  if ((0x7fffffe87fffffeL & l) == 0L)
                     break;
                  if (kind > 90)
                     kind = 90;
                  jjCheckNAddTwoStates(25, 26);
                  break;
               case 10:
                  if ((0x14404410000000L & l) != 0L)
                     jjCheckNAdd(8);
                  break;
               case 18:
                  if ((0x14404410000000L & l) != 0L)
                     jjCheckNAddStates(0, 2);
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      else
      {
         // Above 127, i2 picks a jjbitVec0 word from the low byte and l2 the bit within it; only
         // states 16 and 7 accept these characters.
         int i2 = (curChar & 0xff) >> 6;
         long l2 = 1L << (curChar & 077);
         do
         {
            switch(jjstateSet[--i])
            {
               case 16:
                  if ((jjbitVec0[i2] & l2) != 0L)
                     jjAddStates(0, 2);
                  break;
               case 7:
                  if ((jjbitVec0[i2] & l2) != 0L)
                     jjstateSet[jjnewStateCnt++] = 8;
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      // Records an NFA match ending at this character; because this runs after every character, a
      // longer match overwrites a shorter one.
      if (kind != 0x7fffffff)
      {
         jjmatchedKind = kind;
         jjmatchedPos = curPos;
         kind = 0x7fffffff;
      }
      // curPos now counts the characters the NFA has consumed.
      ++curPos;
      // Swaps halves: i becomes the end of the states just queued and startsAt the slot where they
      // began, 28 or 0; if nothing was queued, i equals startsAt and the scan stops. Example:
      // after the first character queues two states, jjnewStateCnt is 30, so i is 30,
      // jjnewStateCnt resets to 0 and startsAt becomes 28.
      if ((i = jjnewStateCnt) == (startsAt = 28 - (jjnewStateCnt = startsAt)))
         break;
      // End of input stops the scan with whatever has been matched.
      try { curChar = SimpleCharStream.readChar(); }
      catch(IOException e) { break; }
   }
   // An NFA match longer than the literal one wins outright, and the stream already sits at the
   // end of the NFA scan.
   if (jjmatchedPos > strPos)
      return curPos;

   // Otherwise the stream must end up at the farther of the two scans, so toRet is the larger
   // character count.
   int toRet = Math.max(curPos, seenUpto);

   // Re-read the characters that were consumed beyond the current position
   if (curPos < toRet)
      for (i = toRet - Math.min(curPos, seenUpto); i-- > 0; )
         try { curChar = SimpleCharStream.readChar(); }
         catch(IOException e) { throw new Error("Internal Error : Please send a bug report."); }

   // A shorter NFA match restores the literal result; at equal length the lower kind is kept, so a
   // literal kind below 90 beats a kind 90 match. Example: a two-character literal of kind 31 and
   // an NFA kind 90 also ending at position 1 leave kind 31.
   if (jjmatchedPos < strPos)
   {
      jjmatchedKind = strKind;
      jjmatchedPos = strPos;
   }
   else if (jjmatchedPos == strPos && jjmatchedKind > strKind)
      jjmatchedKind = strKind;

   // Returns the consumed count; getNextToken backs up any characters beyond jjmatchedPos.
   return toRet;
}
/**
 * Ranges of this array are passed to jjAddStates and jjCheckNAddStates: indexes 0–2 give states
 * 16, 17, 19; 3–4 give 7, 9; 5–8 give 16, 17, 21, 19; 9–10 give 24, 27; 11–13 give 10, 11, 13;
 * 14–16 give 18, 20, 22.
 */
static final int[] jjnextStates = {
   16, 17, 19, 7, 9, 16, 17, 21, 19, 24, 27, 10, 11, 13, 18, 20, 22, 
};

/**
 * Token literal values.
 */
  public static final String[] jjstrLiteralImages = {
"", null, null, null, null, null, null, null, null, null,
null, null, null, null, null, null, null, null, null, "\73",
"\42", null, "\44", "\75", "\72", null, null, null, null, null,
null, null, null, null, null, null, null, null, null, null,
null, null, null, null, null, null, null, null, null, null,
null, null, null, "\50", "\51", "\54", "\55\76", "\55", "\100", "\57",
"\56", "\56\56", "\52", null, null, null, null, null, null, null,
null, null, null, null, null, null, null, null, null, null,
null, null, null, null, null, null, null, null, null, null,
null, null, null, "\55\144\162\171\162\165\156", "\55\156", };

/** Lexer state names. */
  public static final String[] lexStateNames = {
   "DEFAULT",
};
  /**
   * Bit k & 63 of word k >> 6 says whether kind k is returned as a token. Word 0 sets bit 0 and
   * bits 8 to 63, so kinds 1 to 7 are not returned; word 1, 0x675fffffL, sets bits 0–20, 22,
   * 24–26, 29 and 30, which covers kinds 64–84, 86, 88–90, 93 and 94.
   */
  static final long[] jjtoToken = {
   0xffffffffffffff01L, 0x675fffffL, 
};
/**
 * Bits 1 to 7 of 0xfeL mark kinds 1 to 7 as skipped; getNextToken itself tests only jjtoToken, and
 * these are exactly the kinds it discards.
 */
static final long[] jjtoSkip = {
   0xfeL, 0x0L, 
};
  /**
   * Stored by the constructor and ReInit while the scanning code calls SimpleCharStream's static
   * methods directly; its being non-null is what the constructor checks to refuse a second
   * instance.
   */
  protected static SimpleCharStream input_stream;
/**
 * Per-state round stamp: equal to jjround when the state is already queued for the next character,
 * which prevents duplicate entries.
 */
private static final int[] jjrounds = new int[28];
/**
 * Two halves of 28 slots, one for the current states and one for the next states, swapped after
 * each character in jjMoveNfa_0.
 */
private static final int[] jjstateSet = new int[56];
/**
 * Last character read; shared by the literal steps, the NFA and the error report in getNextToken.
 */
protected static char curChar;
/**
 * SwitchTo accepts only 0 and ReInit copies defaultLexState, and lexStateNames lists a single
 * state.
 */
static int curLexState = 0;
static int defaultLexState = 0;
/**
 * Write index into the next-state half of jjstateSet during a scan.
 */
static int jjnewStateCnt;
/**
 * Incremented once per character scanned by jjMoveNfa_0.
 */
static int jjround;
/**
 * Index within the current token of the last character of the best match so far; the match covers
 * jjmatchedPos + 1 characters.
 */
static int jjmatchedPos;
/**
 * Kind of the best match so far, or 0x7fffffff while none has been found.
 */
static int jjmatchedKind;
/** Constructor. */
public ElneZoTokenManager (SimpleCharStream stream){
   // All lexer state is static, so a second construction is refused while input_stream is set;
   // ReInit is how another stream is scanned, and it never clears input_stream.
   if (input_stream != null)
      throw new TokenMgrError("ERROR: Second call to constructor of static lexer. You must use ReInit() to initialize the static variables.", TokenMgrError.STATIC_LEXER_ERROR);
   input_stream = stream;
}

/** Constructor. */
public ElneZoTokenManager (SimpleCharStream stream, int lexState){
   // input_stream is assigned before SwitchTo runs, so it stays set even when SwitchTo throws for
   // an invalid state.
   this(stream);
  SwitchTo(lexState);
}

/** Reinitialise token manager. */
  public static void ReInit(SimpleCharStream stream)
{
  // Resets the per-scan counters and the lexical state, then restarts the round stamps so no state
  // appears already queued.
  jjnewStateCnt = 0;
  jjmatchedPos = 0;
  curLexState = defaultLexState;
  input_stream = stream;
  ReInitRounds();
}
/**
 * Sets jjround one above the value written into every jjrounds entry, so no stamp matches until a
 * state is queued, and leaves the full int range up to 0x7fffffff before the next reset.
 */
private static void ReInitRounds()
{
  int i;
  jjround = 0x80000001;
  for (i = 28; i-- > 0;)
    jjrounds[i] = 0x80000000;
}

/** Reinitialise token manager. */
  public static void ReInit(SimpleCharStream stream, int lexState)
{
  // Same order as the two-argument constructor: the stream is replaced first, then the state is
  // checked.
  ReInit( stream);
  SwitchTo(lexState);
}

/** Switch to specified lex state. */
  public static void SwitchTo(int lexState)
{
  // Any value other than 0 is rejected with TokenMgrError and curLexState keeps its old value.
  if (lexState >= 1 || lexState < 0)
    throw new TokenMgrError("Error: Ignoring invalid lexical state : " + lexState + ". State unchanged.", TokenMgrError.INVALID_LEXICAL_STATE);
  else
    curLexState = lexState;
}

/**
 * Builds the Token for jjmatchedKind with the begin and end positions SimpleCharStream reports.
 * Kinds with a non-null entry in jjstrLiteralImages use that fixed text; null entries, which
 * include the literal kinds matched in both upper and lower case, take the characters actually
 * read, so the typed spelling is preserved.
 */
protected static Token jjFillToken()
{
   String curTokenImage;
   int beginLine;
   int endLine;
   int beginColumn;
   int endColumn;
   // Indexes by kind, so jjmatchedKind must be a real kind here; getNextToken calls this only
   // after a token match or with kind 0 at end of input.
   String im = jjstrLiteralImages[jjmatchedKind];
   curTokenImage = (im == null) ? SimpleCharStream.GetImage() : im;
   beginLine = SimpleCharStream.getBeginLine();
   beginColumn = SimpleCharStream.getBeginColumn();
   endLine = SimpleCharStream.getEndLine();
   endColumn = SimpleCharStream.getEndColumn();
   Token t = Token.newToken(jjmatchedKind, curTokenImage);

   t.beginLine = beginLine;
   t.endLine = endLine;
   t.beginColumn = beginColumn;
   t.endColumn = endColumn;

   return t;
}

/**
 * Queues a state for the next character unless it was already queued in this round, so a state
 * reached by several paths is processed once.
 */
private static void jjCheckNAdd(int state)
{
   if (jjrounds[state] != jjround)
   {
      jjstateSet[jjnewStateCnt++] = state;
      jjrounds[state] = jjround;
   }
}
/**
 * Queues jjnextStates[start] through jjnextStates[end] inclusive, without the duplicate check.
 */
private static void jjAddStates(int start, int end)
{
   do {
      jjstateSet[jjnewStateCnt++] = jjnextStates[start];
   } while (start++ != end);
}
/**
 * Two checked additions in a row, used where a state loops on itself and keeps a companion state
 * alive.
 */
private static void jjCheckNAddTwoStates(int state1, int state2)
{
   jjCheckNAdd(state1);
   jjCheckNAdd(state2);
}
/**
 * Checked form of jjAddStates over the inclusive range start..end of jjnextStates.
 */
private static void jjCheckNAddStates(int start, int end)
{
   do {
      jjCheckNAdd(jjnextStates[start]);
   } while (start++ != end);
}

/** Get the next Token. */
  public static Token getNextToken() 
{
  Token matchedToken;
  // Characters consumed by the current scan; it also decides whether the error report includes
  // preceding text.
  int curPos = 0;

  // Loops so that skipped kinds are thrown away and scanning restarts at the next character.
  EOFLoop :
  for (;;)
  {   
   try   
   {     
      // BeginToken marks the start of a new token and returns its first character; an IOException
      // here means input is exhausted.
      curChar = SimpleCharStream.BeginToken();
   }     
   catch(IOException e)
   {        
      // At end of input a kind 0 token is built by jjFillToken and returned.
      jjmatchedKind = 0;
      matchedToken = jjFillToken();
      return matchedToken;
   }
   // Clears the previous result so that a sentinel left after the scan means nothing matched.
   jjmatchedKind = 0x7fffffff;
   jjmatchedPos = 0;
   // curPos is the number of characters the literal and NFA scans consumed.
   curPos = jjMoveStringLiteralDfa0_0();
   if (jjmatchedKind != 0x7fffffff)
   {
      // The match covers jjmatchedPos + 1 characters, and any extra ones read while looking for a
      // longer match are pushed back. Example: curPos 6 and jjmatchedPos 2 back up 3 characters,
      // so the next token starts at the fourth character.
      if (jjmatchedPos + 1 < curPos)
         SimpleCharStream.backup(curPos - jjmatchedPos - 1);
      // Example: kind 70 tests bit 70 & 63 = 6 of word 70 >> 6 = 1, which is set, so it is
      // returned.
      if ((jjtoToken[jjmatchedKind >> 6] & (1L << (jjmatchedKind & 077))) != 0L)
      {
         matchedToken = jjFillToken();
         return matchedToken;
      }
      else
      {
         // Kinds with no jjtoToken bit are dropped and the loop starts a new token.
         continue EOFLoop;
      }
   }
   // No kind matched, so the error is reported at the end position of what was read.
   int error_line = SimpleCharStream.getEndLine();
   int error_column = SimpleCharStream.getEndColumn();
   String error_after = null;
   boolean EOFSeen = false;
   // Peeks one character to learn whether input has ended; on success the peek is undone at once.
   try { SimpleCharStream.readChar(); SimpleCharStream.backup(1); }
   catch (IOException e1) {
      EOFSeen = true;
      error_after = curPos <= 1 ? "" : SimpleCharStream.GetImage();
      // At end of input the reported column moves one past the last character, or to column 0 of
      // the next line when that character was code 10 or 13.
      if (curChar == '\n' || curChar == '\r') {
         error_line++;
         error_column = 0;
      }
      else
         error_column++;
   }
   // With input remaining, the stream is backed up one more character before the image is taken; a
   // scan of at most one character reports no preceding text.
   if (!EOFSeen) {
      SimpleCharStream.backup(1);
      error_after = curPos <= 1 ? "" : SimpleCharStream.GetImage();
   }
   // The error carries the end-of-input flag, the lexical state, the position, the preceding text
   // and the character that could not start or continue any token.
   throw new TokenMgrError(EOFSeen, curLexState, error_line, error_column, error_after, curChar, TokenMgrError.LEXICAL_ERROR);
  }
}

}
