/*
 * Runs one fixed network of AND, OR, XOR and NOT operations over the numbered words of a shared
 * CipherState, and rewrites those words in place. Only bitwise operators are used, so every bit
 * position of the words is an independent lane computed by the same circuit, with no carries,
 * branches or data-dependent indexing. BitsliceRound keeps the state it is built with. Each
 * process call reads values left by earlier statements and by earlier calls, then leaves its
 * results in those same fields for whatever reads the state next. Statement order is part of the
 * result, because many fields serve first as inputs, then as temporaries, then as updated outputs.
 */
package unnamed;

final class BitsliceRound implements BlockTransform {
  /**
   * Holds the reference handed to the constructor, not a copy, so every write made by process
   * is seen by any other code holding the same CipherState. There is no null check here; a null
   * state fails at the first field access in process.
   */
  final CipherState state;

  /**
   * Only stores the reference. The state's contents must already hold the values the round
   * expects, because process reads fields such as w144, w138 and w26 before it writes them.
   */
  BitsliceRound(final CipherState state) {
    this.state = state;
  }

  // Fixed boolean circuit over the shared state words; the byte arrays are not read or written here.
  @Override
  public void process(final byte[] input, final byte[] output) {
    // Per lane, w1 = ((w26 AND w66) XOR w139) OR w42, then cleared wherever w124 is set. A lane
    // with w26=1, w66=1, w139=1, w42=0 gives 0 before the mask, and any lane with w124=1 ends at
    // 0.
    state.w1 = state.w26 & state.w66;
    state.w1 = state.w139 ^ state.w1;
    state.w1 = state.w1 | state.w42;
    state.w1 = state.w1 & ~state.w124;
    state.w177 = state.w26 & ~state.w4;
    state.w177 = state.w50 ^ state.w177;
    // XORs into the old w144, so the result depends on what w144 held when the method was entered;
    // the sum is then folded into w1 on the next statement.
    state.w144 = state.w177 ^ state.w144;
    state.w1 = state.w144 ^ state.w1;
    state.w181 = state.w26 & ~state.w181;
    state.w181 = state.w184 ^ state.w181;
    // The old w138 is folded in here and passed on to w174 before the next statement reuses w138
    // as a temporary; reordering these would lose that old value.
    state.w138 = state.w181 ^ state.w138;
    state.w174 = state.w138 ^ state.w174;
    state.w138 = state.w26 & ~state.w4;
    state.w138 = state.w66 ^ state.w138;
    state.w100 = state.w138 ^ state.w100;
    state.w148 = state.w100 ^ state.w148;
    state.w100 = state.w26 & ~state.w50;
    state.w44 = state.w100 ^ state.w44;
    state.w64 = state.w44 ^ state.w64;
    // w139 is read here in its incoming form and then replaced. The replaced value is saved into
    // w168 first and only afterwards narrowed by w42, so each consumer sees the version it needs.
    state.w139 = state.w26 & state.w139;
    state.w139 = state.w180 ^ state.w139;
    state.w168 = state.w139 ^ state.w168;
    state.w139 = state.w42 & state.w139;
    state.w139 = state.w71 ^ state.w139;
    // Per lane, once w124 is 1 the OR forces w186 to 1, so the final XOR makes that lane the
    // complement of w168. Where w124 is 0 the lane comes from the w127 and w42 terms.
    state.w186 = state.w186 ^ state.w26;
    state.w186 = state.w42 & ~state.w186;
    state.w186 = state.w127 ^ state.w186;
    state.w186 = state.w124 | state.w186;
    state.w186 = state.w168 ^ state.w186;
    // This chain of XORs ends in w5: each lane of the new w5 is the parity of w122, w128, w101,
    // w82 and the old w5. The partial sums left in w128, w101 and w82 are overwritten a few
    // statements later, so only w5 keeps this result.
    state.w128 = state.w122 ^ state.w128;
    state.w101 = state.w128 ^ state.w101;
    state.w82 = state.w101 ^ state.w82;
    state.w5 = state.w82 ^ state.w5;
    // Lane example for the three statements that build w82: w5=0, w21=1, w37=0 gives w21|w5=1,
    // which the ~w37 mask keeps, and XOR with w5 then gives 1.
    state.w82 = state.w21 | state.w5;
    state.w101 = state.w37 | state.w82;
    // (w21|w5)&~w21 keeps only lanes where w5 is set and w21 is clear, so w128 here equals
    // w5&~w21.
    state.w128 = state.w82 & ~state.w21;
    state.w82 = state.w82 & ~state.w37;
    state.w82 = state.w5 ^ state.w82;
    state.w122 = state.w5 & state.w21;
    state.w168 = state.w37 | state.w122;
    state.w168 = state.w128 ^ state.w168;
    state.w165 = state.w168 ^ state.w165;
    // (w37|w122) XOR w122 equals w37&~w122. A lane with w37=1, w122=0 gives 1, and any lane with
    // w122=1 gives 0.
    state.w128 = state.w37 | state.w122;
    state.w128 = state.w122 ^ state.w128;
    state.w127 = state.w122 & ~state.w37;
    state.w71 = state.w37 | state.w122;
    state.w71 = state.w29 & state.w71;
    // w122 XOR (w122&~w37) leaves w122&w37, so the next step keeps w29 only in lanes where w122
    // and w37 are not both set.
    state.w180 = state.w122 & ~state.w37;
    state.w180 = state.w122 ^ state.w180;
    state.w180 = state.w29 & ~state.w180;
    // w122 is reused as a new temporary here. Its earlier value w5&w21 has already been consumed,
    // so moving this line upward would change w168, w128, w127, w71 and w180.
    state.w122 = state.w154 & ~state.w5;
    state.w49 = state.w122 ^ state.w49;
    state.w49 = state.w121 | state.w49;
    // (w33&~w122) XOR w122 equals w33|w122, because the two parts never share a set bit; the
    // result is then cleared where w121 is set.
    state.w44 = state.w33 & ~state.w122;
    state.w44 = state.w122 ^ state.w44;
    state.w44 = state.w44 & ~state.w121;
    state.w100 = state.w33 & ~state.w122;
    state.w100 = state.w5 ^ state.w100;
    state.w49 = state.w100 ^ state.w49;
    // The same w33&~w122 product is recomputed because w100 was overwritten in between; this copy
    // is consumed later, when w91 is XORed into it.
    state.w100 = state.w33 & ~state.w122;
    // w122 was just set to w154&~w5, so w5|w122 equals w5|w154. w138 feeds w66, w28 and w181
    // before it is rebuilt from w33.
    state.w138 = state.w5 | state.w122;
    state.w66 = state.w138 & ~state.w121;
    state.w28 = state.w138 ^ state.w28;
    state.w181 = state.w138 ^ state.w33;
    state.w138 = state.w33 & state.w138;
    state.w138 = state.w122 ^ state.w138;
    state.w184 = state.w138 & ~state.w121;
    state.w144 = state.w33 & ~state.w5;
    state.w177 = state.w121 | state.w144;
    state.w177 = state.w181 ^ state.w177;
    state.w177 = state.w51 | state.w177;
    // w181 is reused here as w5 XOR w21. It acts as the selector for several w29-gated terms that
    // follow, each of which is then gated by w84.
    state.w181 = state.w5 ^ state.w21;
    state.w52 = state.w181 & ~state.w37;
    state.w52 = state.w5 ^ state.w52;
    state.w166 = state.w29 & ~state.w181;
    state.w166 = state.w82 ^ state.w166;
    state.w166 = state.w84 & ~state.w166;
    state.w101 = state.w181 ^ state.w101;
    state.w101 = state.w29 & ~state.w101;
    state.w101 = state.w52 ^ state.w101;
    state.w52 = state.w181 & ~state.w37;
    state.w52 = state.w21 ^ state.w52;
    state.w82 = state.w29 & ~state.w52;
    state.w82 = state.w5 ^ state.w82;
    state.w82 = state.w84 & state.w82;
    state.w82 = state.w165 ^ state.w82;
    state.w52 = state.w29 & ~state.w52;
    state.w52 = state.w128 ^ state.w52;
    state.w52 = state.w84 & ~state.w52;
    state.w128 = state.w29 & ~state.w181;
    state.w128 = state.w168 ^ state.w128;
    state.w128 = state.w84 & state.w128;
    state.w128 = state.w101 ^ state.w128;
    // Both statements read the w128 from the line above. The OR copy must be taken first, because
    // the next statement narrows w128 in place to w128&w121.
    state.w101 = state.w121 | state.w128;
    state.w128 = state.w128 & state.w121;
    state.w127 = state.w181 ^ state.w127;
    state.w180 = state.w127 ^ state.w180;
    state.w166 = state.w180 ^ state.w166;
    // w121 is used with OR on one side and AND on the other. In a lane with w121=1, w180 becomes
    // the complement of w82 and w166 becomes w166 XOR w82. With w121=0, w180 becomes w166 XOR w82
    // and w166 becomes w82.
    state.w180 = state.w121 | state.w166;
    state.w180 = state.w82 ^ state.w180;
    state.w108 = state.w180 ^ state.w108;
    // Reads the w108 updated on the line above, not the incoming one.
    state.w180 = state.w93 ^ state.w108;
    state.w166 = state.w121 & state.w166;
    state.w166 = state.w82 ^ state.w166;
    state.w164 = state.w166 ^ state.w164;
    // w131 is read here before the statements below overwrite it with w38&w164. w119 is likewise
    // reused right after its result has been folded into w41.
    state.w119 = state.w164 & state.w119;
    state.w119 = state.w131 ^ state.w119;
    state.w41 = state.w119 ^ state.w41;
    state.w119 = state.w164 ^ state.w38;
    state.w131 = state.w38 & state.w164;
    state.w6 = state.w164 & ~state.w6;
    state.w6 = state.w173 ^ state.w6;
    // w84 changes here. Earlier statements that gated on w84 used its incoming value, while later
    // ones, such as the OR with w21 and the masks built from the new w5, see this updated value.
    state.w84 = state.w6 ^ state.w84;
    // w6 and w173 get the same value, w38&~w164, just as w131 and w58 both get w38&w164.
    state.w6 = state.w38 & ~state.w164;
    state.w173 = state.w38 & ~state.w164;
    state.w58 = state.w164 & ~state.w58;
    state.w58 = state.w172 ^ state.w58;
    state.w31 = state.w58 ^ state.w31;
    state.w58 = state.w38 & state.w164;
    // Reads w83's incoming value through the mask before replacing it. w83 ends as ((w83&~w164)
    // XOR w172) XOR w154 and is later used as a selector against w97.
    state.w83 = state.w83 & ~state.w164;
    state.w83 = state.w172 ^ state.w83;
    state.w83 = state.w83 ^ state.w154;
    state.w71 = state.w127 ^ state.w71;
    state.w52 = state.w71 ^ state.w52;
    state.w101 = state.w52 ^ state.w101;
    state.w34 = state.w101 ^ state.w34;
    // Three updates are gated by w34. In a lane where w34 is 0 the AND terms vanish, so w161
    // receives w68, w7 receives w186 and w47 receives w74. Where w34 is 1, the old w148, the old
    // w174 and the complement of w64 also enter.
    state.w148 = state.w34 & state.w148;
    state.w148 = state.w68 ^ state.w148;
    state.w161 = state.w148 ^ state.w161;
    state.w174 = state.w34 & state.w174;
    state.w174 = state.w186 ^ state.w174;
    state.w7 = state.w174 ^ state.w7;
    state.w64 = state.w34 & ~state.w64;
    state.w64 = state.w74 ^ state.w64;
    state.w47 = state.w64 ^ state.w47;
    // The same product w47&w31 is written to four fields. Each copy is changed differently later
    // (w186 with w39, w74 with w167, w174 with w100, w64 with w155), so they cannot be merged
    // without rewriting those steps.
    state.w64 = state.w47 & state.w31;
    state.w74 = state.w47 & state.w31;
    state.w174 = state.w47 & state.w31;
    state.w186 = state.w47 & state.w31;
    state.w139 = state.w34 & ~state.w139;
    state.w139 = state.w1 ^ state.w139;
    state.w21 = state.w139 ^ state.w21;
    // w139 is the per-lane OR of the updated w84 and the w21 just produced; later it is XORed with
    // w5&w21.
    state.w139 = state.w84 | state.w21;
    state.w128 = state.w52 ^ state.w128;
    // w149 becomes the selector for this block. Most statements take the form (w149 AND x) XOR y,
    // which per lane yields y where w149 is 0 and x XOR y where it is 1; the result is then gated
    // by w2.
    state.w149 = state.w128 ^ state.w149;
    state.w114 = state.w114 & state.w149;
    state.w114 = state.w171 ^ state.w114;
    state.w60 = state.w60 & state.w149;
    state.w60 = state.w97 ^ state.w60;
    state.w60 = state.w60 & ~state.w2;
    state.w60 = state.w114 ^ state.w60;
    state.w114 = state.w149 & ~state.w81;
    state.w114 = state.w175 ^ state.w114;
    state.w114 = state.w114 | state.w2;
    state.w175 = state.w149 & ~state.w142;
    state.w175 = state.w19 ^ state.w175;
    state.w175 = state.w175 | state.w2;
    state.w94 = state.w149 & ~state.w94;
    state.w94 = state.w142 ^ state.w94;
    state.w94 = state.w2 & state.w94;
    state.w56 = state.w56 & state.w149;
    state.w56 = state.w40 ^ state.w56;
    // w171 was already read by the second statement of this block, so overwriting it with
    // (w149|w171) XOR w81 does not affect w114's first term.
    state.w171 = state.w149 | state.w171;
    state.w171 = state.w81 ^ state.w171;
    state.w114 = state.w171 ^ state.w114;
    state.w94 = state.w171 ^ state.w94;
    state.w102 = state.w102 ^ state.w149;
    state.w175 = state.w102 ^ state.w175;
    state.w167 = state.w149 & state.w167;
    state.w167 = state.w97 ^ state.w167;
    state.w167 = state.w167 | state.w2;
    state.w167 = state.w56 ^ state.w167;
    // w19 is read in its incoming form here and by w175 above; only afterward is it replaced by
    // w19 XOR w149.
    state.w56 = state.w19 & ~state.w149;
    state.w56 = state.w2 | state.w56;
    state.w97 = state.w149 & ~state.w97;
    state.w97 = state.w95 ^ state.w97;
    state.w56 = state.w97 ^ state.w56;
    state.w97 = state.w149 & ~state.w24;
    state.w97 = state.w72 ^ state.w97;
    state.w97 = state.w97 & ~state.w2;
    state.w19 = state.w19 ^ state.w149;
    state.w97 = state.w19 ^ state.w97;
    state.w136 = state.w149 & ~state.w136;
    state.w136 = state.w158 ^ state.w136;
    state.w136 = state.w2 | state.w136;
    state.w183 = state.w149 & state.w183;
    state.w183 = state.w185 ^ state.w183;
    state.w136 = state.w183 ^ state.w136;
    // w183 and w185 start from the same value, w33&~w5. w185 is narrowed further, while w183 waits
    // until w91 is XORed into it.
    state.w183 = state.w33 & ~state.w5;
    state.w185 = state.w33 & ~state.w5;
    state.w185 = state.w122 ^ state.w185;
    state.w185 = state.w185 & ~state.w121;
    // w19, w72 and w122 all begin as w33&~w158. w122 then becomes w158 XOR that, which equals
    // w158|w33 because the two parts share no set bit.
    state.w158 = state.w154 | state.w5;
    state.w19 = state.w33 & ~state.w158;
    state.w72 = state.w33 & ~state.w158;
    state.w72 = state.w122 ^ state.w72;
    state.w122 = state.w33 & ~state.w158;
    state.w122 = state.w158 ^ state.w122;
    state.w158 = state.w154 & state.w5;
    // w95 is w5&~w154, so the later w5&~w95 equals w5&w154, the lanes where both are set.
    state.w95 = state.w5 & ~state.w154;
    state.w185 = state.w95 ^ state.w185;
    state.w185 = state.w51 | state.w185;
    state.w185 = state.w49 ^ state.w185;
    state.w49 = state.w33 & ~state.w95;
    state.w49 = state.w95 ^ state.w49;
    state.w49 = state.w121 & ~state.w49;
    state.w49 = state.w144 ^ state.w49;
    state.w49 = state.w51 | state.w49;
    state.w144 = state.w5 & ~state.w95;
    state.w102 = state.w121 | state.w144;
    state.w91 = state.w144 ^ state.w91;
    state.w177 = state.w91 ^ state.w177;
    // (w33&w95) XOR w95 equals w95&~w33.
    state.w91 = state.w33 & state.w95;
    state.w91 = state.w95 ^ state.w91;
    state.w171 = state.w91 & state.w121;
    state.w171 = state.w144 ^ state.w171;
    state.w171 = state.w51 | state.w171;
    state.w66 = state.w91 ^ state.w66;
    state.w66 = state.w51 | state.w66;
    state.w144 = state.w121 | state.w91;
    state.w144 = state.w138 ^ state.w144;
    state.w171 = state.w144 ^ state.w171;
    state.w102 = state.w91 ^ state.w102;
    state.w102 = state.w102 & ~state.w51;
    // w91 is reset to w154 XOR w5 after its old value has been folded into w177. This new value is
    // the one used by w100 here and by w19, w183, w44 and the final statement.
    state.w91 = state.w154 ^ state.w5;
    state.w100 = state.w91 ^ state.w100;
    state.w100 = state.w100 & ~state.w121;
    state.w100 = state.w122 ^ state.w100;
    state.w102 = state.w100 ^ state.w102;
    state.w102 = state.w123 & ~state.w102;
    state.w102 = state.w171 ^ state.w102;
    // w135 is updated in place. From here, w26, w135, w10, w34 and w105 drive a new block of
    // masks.
    state.w135 = state.w102 ^ state.w135;
    state.w102 = state.w26 & state.w135;
    state.w102 = state.w102 & ~state.w34;
    state.w102 = state.w105 | state.w102;
    // w171 = w10 XOR w135 and w144 = w10&~w135 serve as reusable masks, and w122 is rebuilt as
    // w171 XOR w26, discarding its older value.
    state.w171 = state.w10 ^ state.w135;
    state.w100 = state.w26 & state.w171;
    state.w122 = state.w171 ^ state.w26;
    state.w144 = state.w10 & ~state.w135;
    state.w138 = state.w26 & state.w144;
    state.w138 = state.w10 ^ state.w138;
    state.w81 = state.w138 | state.w34;
    state.w81 = state.w10 ^ state.w81;
    state.w81 = state.w105 | state.w81;
    state.w142 = state.w26 & state.w144;
    state.w128 = state.w34 & ~state.w142;
    state.w128 = state.w10 ^ state.w128;
    state.w52 = state.w34 & ~state.w142;
    state.w52 = state.w171 ^ state.w52;
    state.w142 = state.w34 & state.w142;
    state.w142 = state.w26 ^ state.w142;
    state.w142 = state.w142 & ~state.w105;
    state.w142 = state.w52 ^ state.w142;
    state.w52 = state.w26 & ~state.w144;
    state.w52 = state.w135 ^ state.w52;
    // (w26&~w135) XOR w135 equals w26|w135. w148 reads it masked by ~w34 before w1 itself is
    // narrowed the same way.
    state.w1 = state.w26 & ~state.w135;
    state.w1 = state.w135 ^ state.w1;
    state.w148 = state.w1 & ~state.w34;
    state.w148 = state.w26 ^ state.w148;
    state.w148 = state.w105 | state.w148;
    state.w1 = state.w1 & ~state.w34;
    state.w175 = state.w135 & ~state.w175;
    state.w175 = state.w94 ^ state.w175;
    // w37 is updated and then combined with w7: w175 = w7 XOR w37, w94 = w7&w37, w71 = w7|w37. w68
    // and w101 both reduce to w37&~w7, and w127 and w172 both reduce to w7&~w37. For example, the
    // lane w7=1, w37=0 gives w127=1 and w68=0.
    state.w37 = state.w175 ^ state.w37;
    state.w175 = state.w7 ^ state.w37;
    state.w94 = state.w7 & state.w37;
    state.w68 = state.w37 & ~state.w94;
    state.w101 = state.w37 & ~state.w7;
    state.w71 = state.w7 | state.w37;
    state.w127 = state.w71 & ~state.w37;
    state.w172 = state.w7 & ~state.w37;
    state.w167 = state.w135 & ~state.w167;
    state.w167 = state.w114 ^ state.w167;
    state.w89 = state.w167 ^ state.w89;
    // w167 becomes w34 AND ((w26&w135&w10) XOR w144). With w144 = w10&~w135, a lane with w10=1,
    // w135=0, w34=1 gives 1 whatever w26 holds.
    state.w167 = state.w135 & state.w10;
    state.w167 = state.w26 & state.w167;
    state.w167 = state.w144 ^ state.w167;
    state.w167 = state.w34 & state.w167;
    state.w114 = state.w10 | state.w135;
    state.w166 = state.w26 & ~state.w114;
    state.w166 = state.w144 ^ state.w166;
    state.w166 = state.w166 & ~state.w34;
    state.w144 = state.w114 ^ state.w26;
    state.w167 = state.w144 ^ state.w167;
    state.w81 = state.w167 ^ state.w81;
    state.w100 = state.w114 ^ state.w100;
    state.w100 = state.w100 | state.w34;
    state.w100 = state.w138 ^ state.w100;
    state.w60 = state.w135 & ~state.w60;
    state.w60 = state.w136 ^ state.w60;
    state.w67 = state.w60 ^ state.w67;
    // w60 keeps w34 except in lanes where w26 is set and w135 is clear.
    state.w60 = state.w26 & ~state.w135;
    state.w60 = state.w34 & ~state.w60;
    state.w136 = state.w26 & state.w135;
    state.w136 = state.w171 ^ state.w136;
    state.w136 = state.w136 | state.w34;
    state.w136 = state.w10 ^ state.w136;
    state.w136 = state.w136 & ~state.w105;
    state.w136 = state.w100 ^ state.w136;
    // w136 survives only in lanes where w2 is 1 and the previous w136 was 0; then w81 is XORed in
    // and the total is folded into w134.
    state.w136 = state.w2 & ~state.w136;
    state.w136 = state.w81 ^ state.w136;
    state.w134 = state.w136 ^ state.w134;
    state.w97 = state.w135 & ~state.w97;
    state.w97 = state.w56 ^ state.w97;
    state.w15 = state.w97 ^ state.w15;
    // w97 = w135&~w10, so w135&~w97 equals w135&w10, and w56 becomes w34 outside the lanes where
    // both w135 and w10 are set.
    state.w97 = state.w135 & ~state.w10;
    state.w56 = state.w135 & ~state.w97;
    state.w56 = state.w34 & ~state.w56;
    state.w56 = state.w105 | state.w56;
    state.w56 = state.w128 ^ state.w56;
    state.w56 = state.w2 & ~state.w56;
    state.w1 = state.w97 ^ state.w1;
    state.w1 = state.w105 | state.w1;
    state.w1 = state.w166 ^ state.w1;
    state.w1 = state.w2 & state.w1;
    state.w1 = state.w142 ^ state.w1;
    // w39 is updated in place. w1 is then reused as w39&w31, and the following statements build
    // masks from w47, w31, w39 and w7, most of them gated by w89.
    state.w39 = state.w1 ^ state.w39;
    state.w1 = state.w39 & state.w31;
    state.w142 = state.w47 & state.w1;
    state.w142 = state.w39 ^ state.w142;
    state.w142 = state.w89 & ~state.w142;
    state.w166 = state.w47 & state.w1;
    state.w128 = state.w47 & ~state.w39;
    state.w128 = state.w31 ^ state.w128;
    state.w128 = state.w128 | state.w89;
    state.w136 = state.w39 & state.w7;
    state.w81 = state.w7 & ~state.w136;
    // w186 is still the w47&w31 copy made earlier, so this gives (w47&w31) XOR w39.
    state.w186 = state.w39 ^ state.w186;
    state.w100 = state.w47 & ~state.w39;
    state.w171 = state.w39 & ~state.w7;
    state.w167 = state.w31 ^ state.w39;
    state.w144 = state.w47 & ~state.w167;
    state.w144 = state.w31 ^ state.w144;
    state.w144 = state.w89 & state.w144;
    state.w144 = state.w39 ^ state.w144;
    state.w82 = state.w47 & ~state.w167;
    state.w82 = state.w1 ^ state.w82;
    state.w82 = state.w82 & ~state.w89;
    state.w181 = state.w47 & state.w167;
    state.w168 = state.w47 & state.w167;
    state.w74 = state.w167 ^ state.w74;
    state.w74 = state.w74 & ~state.w89;
    state.w165 = state.w47 & ~state.w167;
    // Uses w15 as updated by the w97 step above.
    state.w176 = state.w39 & state.w15;
    state.w182 = state.w31 | state.w39;
    state.w100 = state.w182 ^ state.w100;
    state.w111 = state.w100 | state.w89;
    state.w111 = state.w168 ^ state.w111;
    state.w142 = state.w100 ^ state.w142;
    state.w182 = state.w47 & ~state.w182;
    state.w182 = state.w1 ^ state.w182;
    state.w74 = state.w182 ^ state.w74;
    state.w182 = state.w89 & state.w182;
    // w1 is reused again as w7&~w39, and w100 as w31&~w39; their previous values have already been
    // consumed by the preceding statements.
    state.w1 = state.w7 & ~state.w39;
    state.w100 = state.w31 & ~state.w39;
    state.w181 = state.w100 ^ state.w181;
    state.w128 = state.w181 ^ state.w128;
    state.w181 = state.w100 | state.w89;
    state.w178 = state.w47 & ~state.w100;
    state.w174 = state.w100 ^ state.w174;
    state.w99 = state.w174 & ~state.w89;
    state.w99 = state.w186 ^ state.w99;
    state.w174 = state.w174 & ~state.w89;
    state.w174 = state.w31 ^ state.w174;
    // (w31&~w39)|w39 equals w31|w39, so w100 now marks lanes where either is set.
    state.w100 = state.w100 | state.w39;
    state.w163 = state.w47 & state.w100;
    state.w163 = state.w163 & ~state.w89;
    state.w165 = state.w100 ^ state.w165;
    state.w165 = state.w89 & state.w165;
    state.w165 = state.w168 ^ state.w165;
    state.w168 = state.w47 & state.w100;
    state.w168 = state.w100 ^ state.w168;
    state.w168 = state.w168 & ~state.w89;
    state.w168 = state.w186 ^ state.w168;
    // w100 is reused as (w39|w7)&~w7, which is w39&~w7, and feeds w113 together with w15.
    state.w186 = state.w39 | state.w7;
    state.w100 = state.w186 & ~state.w7;
    state.w113 = state.w15 | state.w100;
    state.w155 = state.w39 & ~state.w31;
    state.w166 = state.w155 ^ state.w166;
    state.w182 = state.w166 ^ state.w182;
    state.w166 = state.w166 & ~state.w89;
    state.w166 = state.w39 ^ state.w166;
    state.w178 = state.w155 ^ state.w178;
    state.w181 = state.w178 ^ state.w181;
    state.w178 = state.w47 & state.w155;
    state.w178 = state.w167 ^ state.w178;
    state.w163 = state.w178 ^ state.w163;
    state.w64 = state.w155 ^ state.w64;
    state.w178 = state.w64 & ~state.w89;
    state.w178 = state.w155 ^ state.w178;
    state.w64 = state.w64 & ~state.w89;
    state.w64 = state.w47 ^ state.w64;
    // w155 is reset to w39 XOR w7 after its earlier value, w39&~w31, has been used by w166, w178
    // and w64.
    state.w155 = state.w39 ^ state.w7;
    state.w167 = state.w26 & state.w97;
    state.w60 = state.w167 ^ state.w60;
    state.w60 = state.w60 & ~state.w105;
    state.w167 = state.w34 & ~state.w97;
    state.w167 = state.w122 ^ state.w167;
    state.w60 = state.w167 ^ state.w60;
    state.w56 = state.w60 ^ state.w56;
    // w56 takes w33 into its own value rather than into another accumulator.
    state.w56 = state.w56 ^ state.w33;
    state.w97 = state.w26 & ~state.w97;
    state.w97 = state.w114 ^ state.w97;
    state.w114 = state.w34 & ~state.w97;
    state.w114 = state.w52 ^ state.w114;
    state.w148 = state.w114 ^ state.w148;
    state.w148 = state.w2 & ~state.w148;
    state.w97 = state.w34 & state.w97;
    state.w97 = state.w138 ^ state.w97;
    state.w102 = state.w97 ^ state.w102;
    state.w148 = state.w102 ^ state.w148;
    // w45 is updated. w148 and w102 both restart as w7&w45, and w127 becomes w45 masked by the
    // complement of w7&~w37.
    state.w45 = state.w148 ^ state.w45;
    state.w148 = state.w7 & state.w45;
    state.w102 = state.w7 & state.w45;
    state.w127 = state.w45 & ~state.w127;
    // XORs the w91 set earlier (w154 XOR w5) into w19 and w183, then chains those into w184, w44
    // and w49.
    state.w19 = state.w91 ^ state.w19;
    state.w184 = state.w19 ^ state.w184;
    state.w183 = state.w91 ^ state.w183;
    state.w44 = state.w183 ^ state.w44;
    state.w49 = state.w44 ^ state.w49;
    state.w44 = state.w33 & ~state.w91;
    state.w44 = state.w154 ^ state.w44;
    state.w44 = state.w44 & ~state.w51;
    state.w44 = state.w72 ^ state.w44;
    state.w44 = state.w123 & ~state.w44;
    state.w44 = state.w49 ^ state.w44;
    // w20 is updated and then combined with w4, w36, w140 and w12. (w4|w20)&~w4 on the next two
    // statements reduces to w20&~w4.
    state.w20 = state.w44 ^ state.w20;
    state.w44 = state.w4 | state.w20;
    state.w44 = state.w44 & ~state.w4;
    // w49 keeps its own (w36|w44) XOR w4. w72, w154 and w183 receive the same w36|w44, and each is
    // modified differently later.
    state.w49 = state.w36 | state.w44;
    state.w49 = state.w4 ^ state.w49;
    state.w72 = state.w36 | state.w44;
    state.w154 = state.w36 | state.w44;
    state.w183 = state.w36 | state.w44;
    state.w19 = state.w4 & ~state.w20;
    state.w19 = state.w19 & ~state.w36;
    state.w19 = state.w44 ^ state.w19;
    state.w19 = state.w140 & ~state.w19;
    // w97 = w4&~(w20&w4) equals w4&~w20. w44 is reused three times in this stretch (w20&w4,
    // w20&~w4, w140&w20), each time after its previous value has been read.
    state.w44 = state.w20 & state.w4;
    state.w97 = state.w4 & ~state.w44;
    state.w138 = state.w36 | state.w97;
    state.w138 = state.w44 ^ state.w138;
    state.w44 = state.w20 & ~state.w4;
    state.w72 = state.w44 ^ state.w72;
    state.w72 = state.w140 & ~state.w72;
    state.w114 = state.w44 & ~state.w36;
    state.w114 = state.w140 & ~state.w114;
    state.w44 = state.w44 & ~state.w36;
    state.w44 = state.w97 ^ state.w44;
    state.w72 = state.w44 ^ state.w72;
    state.w114 = state.w44 ^ state.w114;
    state.w44 = state.w140 & state.w20;
    state.w97 = state.w20 ^ state.w4;
    state.w154 = state.w97 ^ state.w154;
    state.w44 = state.w154 ^ state.w44;
    state.w154 = state.w140 & state.w97;
    state.w154 = state.w49 ^ state.w154;
    state.w154 = state.w154 & state.w12;
    state.w49 = state.w36 | state.w97;
    state.w49 = state.w20 ^ state.w49;
    state.w19 = state.w49 ^ state.w19;
    state.w154 = state.w19 ^ state.w154;
    // Splits w154 by w124: w19 holds ~w154 in lanes where w124 is 1, and w154 keeps only lanes
    // where w124 is 0. w19 must come first, since the next statement overwrites w154. For a lane
    // with w124=1 and w154=0, the result is w19=1 and w154=0.
    state.w19 = state.w124 & ~state.w154;
    state.w154 = state.w154 & ~state.w124;
    state.w49 = state.w36 | state.w97;
    state.w49 = state.w4 ^ state.w49;
    state.w52 = state.w140 & ~state.w49;
    state.w52 = state.w183 ^ state.w52;
    state.w52 = state.w12 & state.w52;
    state.w52 = state.w72 ^ state.w52;
    state.w19 = state.w52 ^ state.w19;
    // w63 is updated and then selects in pairs. For both (w63&x) XOR y and (w63&~x) XOR y, a lane
    // with w63=0 yields y, while w63=1 adds x or its complement.
    state.w63 = state.w19 ^ state.w63;
    state.w178 = state.w63 & state.w178;
    state.w178 = state.w166 ^ state.w178;
    state.w142 = state.w63 & state.w142;
    state.w142 = state.w181 ^ state.w142;
    state.w99 = state.w63 & ~state.w99;
    state.w99 = state.w168 ^ state.w99;
    state.w174 = state.w63 & ~state.w174;
    state.w174 = state.w163 ^ state.w174;
    state.w82 = state.w63 & ~state.w82;
    state.w82 = state.w74 ^ state.w82;
    state.w111 = state.w63 & state.w111;
    state.w111 = state.w165 ^ state.w111;
    state.w182 = state.w63 & ~state.w182;
    state.w182 = state.w128 ^ state.w182;
    state.w64 = state.w63 & state.w64;
    state.w64 = state.w144 ^ state.w64;
    // This w154 is the half masked by ~w124. Together with w52 it is folded into w53, while the
    // other half reached w63 through w19.
    state.w154 = state.w52 ^ state.w154;
    state.w53 = state.w154 ^ state.w53;
    state.w49 = state.w140 & ~state.w49;
    state.w49 = state.w4 ^ state.w49;
    state.w49 = state.w12 & ~state.w49;
    state.w49 = state.w44 ^ state.w49;
    state.w97 = state.w140 & state.w97;
    state.w97 = state.w138 ^ state.w97;
    state.w97 = state.w12 & state.w97;
    state.w97 = state.w114 ^ state.w97;
    // w97 is split by w124 twice: w124&~w97 goes toward w11 here, and w97&~w124 is taken below
    // after w11 is done. Both are XORed with w49, and the second also with w123.
    state.w114 = state.w124 & ~state.w97;
    state.w114 = state.w49 ^ state.w114;
    state.w11 = state.w114 ^ state.w11;
    // (w11&~w41) XOR w41 equals w11|w41, and the later (w11&w41) XOR w41 equals w41&~w11.
    state.w114 = state.w11 & ~state.w41;
    state.w114 = state.w41 ^ state.w114;
    state.w138 = state.w11 & state.w41;
    state.w44 = state.w11 & state.w41;
    state.w44 = state.w41 ^ state.w44;
    state.w154 = state.w44 & ~state.w134;
    state.w154 = state.w138 ^ state.w154;
    state.w44 = state.w44 & ~state.w134;
    state.w138 = state.w11 & ~state.w41;
    state.w97 = state.w97 & ~state.w124;
    state.w97 = state.w49 ^ state.w97;
    state.w97 = state.w97 ^ state.w123;
    // With w49 = w97&~w83, w49|w83 equals w97|w83, the same value as w144, and w128 and w165 both
    // start as w67|w144. w181 reduces to w83&w97, the same value as w163.
    state.w49 = state.w97 & ~state.w83;
    state.w52 = state.w49 | state.w83;
    state.w144 = state.w97 | state.w83;
    state.w128 = state.w67 | state.w144;
    state.w165 = state.w67 | state.w144;
    state.w74 = state.w97 ^ state.w83;
    state.w163 = state.w83 & state.w97;
    state.w168 = state.w83 & ~state.w97;
    state.w165 = state.w168 ^ state.w165;
    state.w181 = state.w83 & ~state.w168;
    state.w166 = state.w33 & state.w91;
    state.w166 = state.w158 ^ state.w166;
    state.w125 = state.w166 ^ state.w125;
    state.w125 = state.w125 & ~state.w51;
    state.w125 = state.w184 ^ state.w125;
    state.w125 = state.w123 & state.w125;
    state.w125 = state.w185 ^ state.w125;
    // w132 is updated and drives the next block, where it selects among inputs and the results are
    // gated by w30 or w38; w125 is first set to w0 XOR w132.
    state.w132 = state.w125 ^ state.w132;
    state.w125 = state.w0 ^ state.w132;
    state.w185 = state.w36 | state.w132;
    // Each of these takes a w132-masked input XOR another input and then ORs it with w30, so any
    // lane where w30 is 1 is 1 before any later XOR.
    state.w184 = state.w132 & ~state.w48;
    state.w184 = state.w141 ^ state.w184;
    state.w184 = state.w30 | state.w184;
    state.w166 = state.w104 & ~state.w132;
    state.w166 = state.w187 ^ state.w166;
    state.w166 = state.w30 | state.w166;
    state.w156 = state.w132 & ~state.w156;
    state.w156 = state.w3 ^ state.w156;
    state.w184 = state.w156 ^ state.w184;
    state.w156 = state.w132 & state.w14;
    state.w156 = state.w18 ^ state.w156;
    state.w156 = state.w30 | state.w156;
    state.w156 = state.w125 ^ state.w156;
    state.w141 = state.w132 & ~state.w141;
    state.w141 = state.w48 ^ state.w141;
    state.w141 = state.w30 | state.w141;
    // (w132&w104) XOR w104 equals w104&~w132. In the next pair, (w48&~w30) XOR w48 equals w48&w30.
    state.w48 = state.w132 & state.w104;
    state.w48 = state.w104 ^ state.w48;
    state.w125 = state.w48 & ~state.w30;
    state.w125 = state.w48 ^ state.w125;
    state.w125 = state.w125 | state.w38;
    state.w48 = state.w132 & ~state.w93;
    state.w18 = state.w108 & state.w48;
    state.w3 = state.w48 ^ state.w108;
    state.w3 = state.w3 & state.w36;
    state.w3 = state.w3 & ~state.w187;
    state.w158 = state.w48 & state.w36;
    state.w162 = state.w132 & ~state.w162;
    state.w162 = state.w137 ^ state.w162;
    state.w17 = state.w162 ^ state.w17;
    state.w125 = state.w17 ^ state.w125;
    // w112 is updated. Together with w41, w11 and w134 it feeds a group of masks whose results are
    // later selected by w117.
    state.w112 = state.w125 ^ state.w112;
    state.w125 = state.w41 ^ state.w112;
    state.w17 = state.w125 ^ state.w11;
    state.w17 = state.w17 | state.w134;
    state.w162 = state.w11 & ~state.w125;
    state.w137 = state.w11 & ~state.w125;
    state.w137 = state.w125 ^ state.w137;
    state.w137 = state.w137 | state.w134;
    state.w19 = state.w112 & ~state.w41;
    state.w138 = state.w19 ^ state.w138;
    state.w138 = state.w134 & state.w138;
    state.w138 = state.w114 ^ state.w138;
    // w19 here is w112&~w41, so w112&~w19 equals w112&w41, and w72 starts as w11&~(w112&w41).
    state.w72 = state.w112 & ~state.w19;
    state.w72 = state.w11 & ~state.w72;
    state.w72 = state.w19 ^ state.w72;
    state.w72 = state.w72 | state.w134;
    state.w183 = state.w11 & state.w19;
    state.w183 = state.w183 & ~state.w134;
    state.w60 = state.w19 & ~state.w134;
    state.w60 = state.w11 ^ state.w60;
    state.w167 = state.w19 ^ state.w11;
    state.w122 = state.w167 | state.w134;
    state.w122 = state.w114 ^ state.w122;
    // w125 must take w114|w134 before the next statement changes w114 to w114 XOR w134.
    state.w114 = state.w11 & ~state.w19;
    state.w114 = state.w125 ^ state.w114;
    state.w125 = state.w114 | state.w134;
    state.w114 = state.w114 ^ state.w134;
    // w8 = w41&~w112, so w112|w8 equals w112|w41. That OR is the mask used for w85, w179, w167 and
    // w160.
    state.w8 = state.w41 & ~state.w112;
    state.w162 = state.w8 ^ state.w162;
    state.w44 = state.w162 ^ state.w44;
    state.w162 = state.w112 | state.w8;
    state.w85 = state.w11 & state.w162;
    state.w85 = state.w8 ^ state.w85;
    state.w179 = state.w134 & state.w162;
    state.w179 = state.w167 ^ state.w179;
    state.w167 = state.w11 & state.w162;
    state.w167 = state.w19 ^ state.w167;
    state.w167 = state.w167 ^ state.w134;
    state.w160 = state.w11 & state.w162;
    state.w160 = state.w112 ^ state.w160;
    state.w160 = state.w160 | state.w134;
    state.w8 = state.w11 & state.w8;
    state.w8 = state.w19 ^ state.w8;
    state.w160 = state.w8 ^ state.w160;
    // The same w11&w112 is computed twice because the first copy is consumed into w72 before w8 is
    // needed again.
    state.w8 = state.w11 & state.w112;
    state.w72 = state.w8 ^ state.w72;
    state.w8 = state.w11 & state.w112;
    state.w19 = state.w41 & state.w112;
    state.w8 = state.w19 ^ state.w8;
    state.w137 = state.w8 ^ state.w137;
    state.w19 = state.w19 ^ state.w11;
    state.w125 = state.w19 ^ state.w125;
    state.w19 = state.w112 | state.w41;
    state.w19 = state.w11 & ~state.w19;
    state.w19 = state.w162 ^ state.w19;
    state.w19 = state.w19 & ~state.w134;
    state.w19 = state.w85 ^ state.w19;
    state.w96 = state.w132 & ~state.w96;
    state.w96 = state.w98 ^ state.w96;
    state.w96 = state.w96 & ~state.w30;
    state.w98 = state.w93 ^ state.w132;
    state.w158 = state.w98 ^ state.w158;
    state.w158 = state.w187 | state.w158;
    // w85 reduces to w132 AND (w108 XOR w93) and is then ORed with w36.
    state.w85 = state.w108 & state.w132;
    state.w162 = state.w93 & state.w132;
    state.w85 = state.w162 ^ state.w85;
    state.w85 = state.w36 | state.w85;
    state.w8 = state.w108 & ~state.w162;
    state.w8 = state.w162 ^ state.w8;
    state.w8 = state.w8 & ~state.w187;
    state.w153 = state.w108 & ~state.w162;
    state.w153 = state.w48 ^ state.w153;
    state.w153 = state.w153 & ~state.w36;
    state.w133 = state.w108 & ~state.w162;
    state.w133 = state.w132 ^ state.w133;
    state.w153 = state.w133 ^ state.w153;
    state.w3 = state.w153 ^ state.w3;
    state.w3 = state.w140 | state.w3;
    state.w153 = state.w108 & state.w162;
    state.w153 = state.w48 ^ state.w153;
    state.w153 = state.w153 & ~state.w36;
    state.w133 = state.w132 & ~state.w162;
    state.w133 = state.w108 & ~state.w133;
    state.w150 = state.w108 & state.w162;
    state.w150 = state.w36 | state.w150;
    state.w150 = state.w98 ^ state.w150;
    state.w8 = state.w150 ^ state.w8;
    state.w3 = state.w8 ^ state.w3;
    // w117 is updated and selects in most of the following statements, with w67 and w161 as the
    // gates.
    state.w117 = state.w3 ^ state.w117;
    state.w52 = state.w117 & state.w52;
    state.w52 = state.w168 ^ state.w52;
    state.w52 = state.w67 | state.w52;
    // (w117&~w168) XOR w168 equals w117|w168, and the later (w117&w168) XOR w168 equals
    // w168&~w117. w168 itself is rewritten only after both have been taken.
    state.w3 = state.w117 & ~state.w168;
    state.w3 = state.w168 ^ state.w3;
    state.w8 = state.w67 | state.w3;
    state.w150 = state.w117 & ~state.w168;
    state.w98 = state.w117 & state.w168;
    state.w98 = state.w83 ^ state.w98;
    state.w72 = state.w117 & state.w72;
    state.w72 = state.w125 ^ state.w72;
    state.w125 = state.w117 & state.w97;
    state.w125 = state.w74 ^ state.w125;
    state.w146 = state.w67 | state.w125;
    state.w126 = state.w67 | state.w125;
    state.w65 = state.w117 & state.w74;
    state.w128 = state.w65 ^ state.w128;
    state.w65 = state.w117 & state.w49;
    state.w143 = state.w117 & state.w97;
    state.w143 = state.w143 & ~state.w67;
    state.w143 = state.w98 ^ state.w143;
    state.w17 = state.w117 & ~state.w17;
    state.w17 = state.w60 ^ state.w17;
    state.w17 = state.w161 & state.w17;
    state.w49 = state.w49 ^ state.w117;
    state.w49 = state.w67 | state.w49;
    state.w49 = state.w3 ^ state.w49;
    state.w3 = state.w117 & state.w168;
    state.w3 = state.w168 ^ state.w3;
    state.w3 = state.w3 & ~state.w67;
    state.w60 = state.w67 & ~state.w117;
    state.w168 = state.w117 & state.w168;
    state.w168 = state.w97 ^ state.w168;
    state.w168 = state.w67 | state.w168;
    state.w98 = state.w117 & ~state.w97;
    state.w98 = state.w83 ^ state.w98;
    state.w90 = state.w98 & state.w67;
    state.w90 = state.w125 ^ state.w90;
    state.w126 = state.w98 ^ state.w126;
    state.w163 = state.w117 & state.w163;
    state.w163 = state.w144 ^ state.w163;
    state.w146 = state.w163 ^ state.w146;
    state.w163 = state.w117 & ~state.w83;
    state.w163 = state.w97 ^ state.w163;
    state.w168 = state.w163 ^ state.w168;
    state.w160 = state.w117 & ~state.w160;
    state.w160 = state.w19 ^ state.w160;
    state.w163 = state.w117 & ~state.w97;
    state.w163 = state.w144 ^ state.w163;
    state.w183 = state.w117 & ~state.w183;
    state.w183 = state.w114 ^ state.w183;
    state.w17 = state.w183 ^ state.w17;
    state.w14 = state.w17 ^ state.w14;
    state.w17 = state.w117 & ~state.w74;
    state.w17 = state.w181 ^ state.w17;
    state.w17 = state.w67 | state.w17;
    state.w17 = state.w163 ^ state.w17;
    state.w163 = state.w117 & state.w97;
    state.w163 = state.w97 ^ state.w163;
    state.w8 = state.w163 ^ state.w8;
    state.w167 = state.w167 | state.w117;
    state.w167 = state.w19 ^ state.w167;
    state.w137 = state.w117 & ~state.w137;
    state.w137 = state.w138 ^ state.w137;
    state.w137 = state.w137 & state.w161;
    state.w137 = state.w72 ^ state.w137;
    state.w105 = state.w137 ^ state.w105;
    state.w44 = state.w117 & state.w44;
    state.w44 = state.w154 ^ state.w44;
    state.w44 = state.w161 & ~state.w44;
    state.w44 = state.w160 ^ state.w44;
    // w44 takes in w76, and w160 keeps its bitwise complement so that both forms remain in the
    // state. The pairs w122/w167, w124/w174, w64/w82 and w86/w178 follow the same pattern.
    state.w44 = state.w44 ^ state.w76;
    state.w160 = ~state.w44;
    state.w122 = state.w117 & ~state.w122;
    state.w122 = state.w179 ^ state.w122;
    state.w122 = state.w161 & ~state.w122;
    state.w122 = state.w167 ^ state.w122;
    state.w122 = state.w122 ^ state.w36;
    state.w167 = ~state.w122;
    state.w74 = state.w74 ^ state.w117;
    state.w52 = state.w74 ^ state.w52;
    state.w147 = state.w132 & state.w147;
    state.w147 = state.w187 ^ state.w147;
    state.w141 = state.w147 ^ state.w141;
    state.w141 = state.w38 | state.w141;
    state.w147 = state.w108 & state.w132;
    state.w147 = state.w132 ^ state.w147;
    state.w147 = state.w147 & ~state.w36;
    state.w147 = state.w93 ^ state.w147;
    state.w147 = state.w187 | state.w147;
    state.w74 = state.w108 & ~state.w132;
    state.w74 = state.w74 & ~state.w36;
    state.w0 = state.w132 & ~state.w0;
    state.w0 = state.w27 ^ state.w0;
    state.w166 = state.w0 ^ state.w166;
    state.w141 = state.w166 ^ state.w141;
    // w51 is updated, and w141 and w166 both start as w51&~w56.
    state.w51 = state.w141 ^ state.w51;
    state.w141 = state.w51 & ~state.w56;
    state.w166 = state.w51 & ~state.w56;
    state.w73 = state.w132 & ~state.w73;
    state.w73 = state.w104 ^ state.w73;
    state.w73 = state.w73 & ~state.w30;
    state.w130 = state.w132 & ~state.w130;
    state.w130 = state.w57 ^ state.w130;
    state.w96 = state.w130 ^ state.w96;
    state.w96 = state.w96 & ~state.w38;
    state.w96 = state.w184 ^ state.w96;
    // w55 is updated and gates four pairs that fold into w124, w64, w86 and w10. w124 and w10 were
    // read earlier in their incoming form, so those earlier statements do not see these changes.
    state.w55 = state.w96 ^ state.w55;
    state.w174 = state.w55 & ~state.w174;
    state.w174 = state.w182 ^ state.w174;
    state.w124 = state.w174 ^ state.w124;
    state.w174 = ~state.w124;
    state.w64 = state.w55 & state.w64;
    state.w64 = state.w82 ^ state.w64;
    state.w64 = state.w64 ^ state.w187;
    state.w82 = ~state.w64;
    state.w178 = state.w55 & ~state.w178;
    state.w178 = state.w111 ^ state.w178;
    state.w86 = state.w178 ^ state.w86;
    state.w178 = ~state.w86;
    state.w99 = state.w55 & state.w99;
    state.w99 = state.w142 ^ state.w99;
    state.w10 = state.w99 ^ state.w10;
    // w99 is first w132 XOR w108 for w85, then reset to w93|w132 for the masks that follow.
    state.w99 = state.w132 ^ state.w108;
    state.w85 = state.w99 ^ state.w85;
    state.w99 = state.w93 | state.w132;
    state.w142 = state.w108 & ~state.w99;
    state.w142 = state.w162 ^ state.w142;
    state.w162 = state.w108 & state.w99;
    state.w162 = state.w99 ^ state.w162;
    state.w162 = state.w36 | state.w162;
    state.w162 = state.w142 ^ state.w162;
    state.w18 = state.w99 ^ state.w18;
    state.w18 = state.w18 & ~state.w187;
    state.w18 = state.w162 ^ state.w18;
    state.w162 = state.w108 & ~state.w99;
    state.w162 = state.w93 ^ state.w162;
    state.w162 = state.w162 & ~state.w36;
    state.w162 = state.w180 ^ state.w162;
    state.w158 = state.w162 ^ state.w158;
    state.w162 = state.w108 & ~state.w99;
    state.w162 = state.w48 ^ state.w162;
    state.w162 = state.w162 & state.w36;
    state.w162 = state.w93 ^ state.w162;
    state.w147 = state.w162 ^ state.w147;
    state.w147 = state.w147 | state.w140;
    state.w147 = state.w18 ^ state.w147;
    // w5 changes here. The masks below use the new w5, while all statements above used the value
    // built near the start.
    state.w5 = state.w147 ^ state.w5;
    state.w147 = state.w5 & ~state.w84;
    state.w18 = state.w5 & ~state.w56;
    // With w18 = w5&~w56, w5&~w18 equals w5&w56, so w162 becomes w51 outside those lanes.
    state.w162 = state.w5 & ~state.w18;
    state.w162 = state.w51 & ~state.w162;
    state.w166 = state.w18 ^ state.w166;
    state.w48 = state.w18 ^ state.w51;
    state.w180 = state.w51 & state.w18;
    state.w142 = state.w51 & state.w18;
    state.w111 = state.w5 & ~state.w84;
    state.w111 = state.w21 ^ state.w111;
    state.w182 = state.w5 & ~state.w21;
    state.w96 = state.w5 ^ state.w21;
    state.w184 = state.w84 | state.w96;
    state.w130 = state.w96 & ~state.w84;
    state.w57 = state.w84 | state.w96;
    state.w104 = state.w96 & ~state.w84;
    state.w0 = state.w51 & state.w5;
    state.w179 = state.w51 & ~state.w5;
    state.w154 = state.w84 | state.w5;
    state.w154 = state.w96 ^ state.w154;
    // w96 is reused. w21|w5 gives w137 = w84|w96; w96 then narrows to w5&~w21, and w137 XORs in
    // that narrowed value.
    state.w96 = state.w21 | state.w5;
    state.w137 = state.w84 | state.w96;
    state.w96 = state.w96 & ~state.w21;
    state.w72 = state.w84 | state.w96;
    state.w137 = state.w96 ^ state.w137;
    state.w96 = state.w51 & state.w5;
    state.w138 = state.w51 & ~state.w5;
    state.w19 = state.w56 | state.w5;
    state.w163 = state.w19 ^ state.w51;
    state.w181 = state.w51 & ~state.w19;
    state.w181 = state.w56 ^ state.w181;
    state.w183 = state.w51 & ~state.w19;
    state.w141 = state.w19 ^ state.w141;
    state.w141 = state.w97 & ~state.w141;
    state.w19 = state.w51 & ~state.w5;
    state.w19 = state.w18 ^ state.w19;
    // w144 = w21&~(w5&w21) equals w21&~w5.
    state.w114 = state.w5 & state.w21;
    state.w144 = state.w21 & ~state.w114;
    state.w184 = state.w144 ^ state.w184;
    state.w104 = state.w144 ^ state.w104;
    state.w98 = state.w84 | state.w144;
    state.w98 = state.w144 ^ state.w98;
    state.w139 = state.w114 ^ state.w139;
    state.w114 = state.w56 & ~state.w5;
    state.w144 = state.w51 & ~state.w114;
    state.w162 = state.w114 ^ state.w162;
    state.w96 = state.w114 ^ state.w96;
    state.w142 = state.w114 ^ state.w142;
    // w114 is w56&~w5 here, so w114|w5 equals w56|w5.
    state.w125 = state.w114 | state.w5;
    state.w180 = state.w125 ^ state.w180;
    state.w144 = state.w125 ^ state.w144;
    state.w144 = state.w97 & state.w144;
    state.w125 = state.w51 & ~state.w114;
    state.w125 = state.w114 ^ state.w125;
    state.w70 = state.w51 & state.w114;
    state.w70 = state.w18 ^ state.w70;
    state.w138 = state.w114 ^ state.w138;
    state.w157 = state.w114 ^ state.w51;
    state.w88 = state.w51 & state.w5;
    state.w88 = state.w56 ^ state.w88;
    state.w87 = state.w56 ^ state.w5;
    state.w43 = state.w51 & state.w87;
    state.w43 = state.w56 ^ state.w43;
    state.w92 = state.w87 ^ state.w51;
    state.w179 = state.w87 ^ state.w179;
    state.w87 = state.w21 & ~state.w5;
    state.w147 = state.w87 ^ state.w147;
    state.w69 = state.w5 ^ state.w84;
    // w99 = (w93|w132)&~w132 equals w93&~w132. w36 is then rebuilt in place, which is the last
    // read of its incoming value, and the result is folded into w115.
    state.w99 = state.w99 & ~state.w132;
    state.w36 = state.w36 | state.w99;
    state.w36 = state.w133 ^ state.w36;
    state.w36 = state.w36 & ~state.w187;
    state.w133 = state.w108 & ~state.w132;
    state.w133 = state.w132 ^ state.w133;
    state.w153 = state.w133 ^ state.w153;
    state.w36 = state.w153 ^ state.w36;
    state.w36 = state.w36 & ~state.w140;
    state.w36 = state.w158 ^ state.w36;
    state.w115 = state.w36 ^ state.w115;
    // w36 is reused as w89&~w115, the same value given to w133 and w109, while w153 and w118 both
    // get w115|w89. For w35, (w89&~w115) XOR w89 equals w89&w115.
    state.w36 = state.w89 & ~state.w115;
    state.w158 = state.w89 ^ state.w115;
    state.w153 = state.w115 | state.w89;
    state.w133 = state.w89 & ~state.w115;
    state.w118 = state.w115 | state.w89;
    state.w109 = state.w89 & ~state.w115;
    state.w35 = state.w89 & ~state.w115;
    state.w35 = state.w89 ^ state.w35;
    state.w35 = state.w35 & state.w112;
    state.w35 = state.w134 & ~state.w35;
    state.w78 = state.w132 & ~state.w78;
    state.w78 = state.w27 ^ state.w78;
    state.w73 = state.w78 ^ state.w73;
    state.w73 = state.w73 | state.w38;
    state.w73 = state.w156 ^ state.w73;
    // w29 is updated and becomes the main selector for the closing block, together with w45, w53,
    // w37 and w7.
    state.w29 = state.w73 ^ state.w29;
    state.w73 = state.w71 & ~state.w29;
    state.w73 = state.w37 ^ state.w73;
    state.w73 = state.w45 | state.w73;
    // w172 still holds w7&~w37, so w172 XOR (w172&~w29) equals w172&w29, which is w7&~w37&w29.
    state.w156 = state.w172 & ~state.w29;
    state.w156 = state.w172 ^ state.w156;
    state.w78 = state.w156 & ~state.w45;
    state.w182 = state.w182 & state.w29;
    state.w182 = state.w98 ^ state.w182;
    state.w182 = state.w37 & state.w182;
    state.w27 = state.w29 | state.w71;
    state.w27 = state.w7 ^ state.w27;
    state.w27 = state.w45 & ~state.w27;
    state.w130 = state.w29 & ~state.w130;
    state.w130 = state.w137 ^ state.w130;
    state.w137 = state.w101 & ~state.w29;
    // (w29|w37) XOR w37 equals w29&~w37.
    state.w151 = state.w29 | state.w37;
    state.w151 = state.w37 ^ state.w151;
    state.w78 = state.w151 ^ state.w78;
    state.w148 = state.w151 ^ state.w148;
    state.w148 = state.w53 & ~state.w148;
    state.w148 = state.w78 ^ state.w148;
    state.w151 = state.w151 & ~state.w45;
    // w78 = w29|w7. w110, w13 and w78 each start from w45&~w78, taken in turn before the third of
    // these overwrites w78.
    state.w78 = state.w29 | state.w7;
    state.w110 = state.w45 & ~state.w78;
    state.w110 = state.w101 ^ state.w110;
    state.w110 = state.w53 & state.w110;
    state.w13 = state.w45 & ~state.w78;
    state.w13 = state.w137 ^ state.w13;
    state.w110 = state.w13 ^ state.w110;
    state.w78 = state.w45 & ~state.w78;
    state.w78 = state.w37 ^ state.w78;
    state.w78 = state.w53 & ~state.w78;
    state.w68 = state.w29 | state.w68;
    state.w68 = state.w71 ^ state.w68;
    state.w127 = state.w68 ^ state.w127;
    state.w78 = state.w127 ^ state.w78;
    state.w127 = state.w175 ^ state.w29;
    state.w151 = state.w127 ^ state.w151;
    state.w184 = state.w184 & ~state.w29;
    state.w184 = state.w98 ^ state.w184;
    state.w184 = state.w37 & ~state.w184;
    state.w98 = state.w94 & ~state.w29;
    state.w98 = state.w172 ^ state.w98;
    state.w102 = state.w98 ^ state.w102;
    state.w102 = state.w53 & state.w102;
    state.w73 = state.w98 ^ state.w73;
    state.w94 = state.w94 & ~state.w29;
    state.w94 = state.w45 & ~state.w94;
    state.w94 = state.w127 ^ state.w94;
    state.w111 = state.w29 & state.w111;
    state.w111 = state.w69 ^ state.w111;
    // w69 is reused as w45|w29 after its earlier value, w5 XOR w84, was folded into w111.
    state.w69 = state.w45 | state.w29;
    state.w102 = state.w69 ^ state.w102;
    state.w57 = state.w29 | state.w57;
    state.w57 = state.w87 ^ state.w57;
    state.w57 = state.w37 & state.w57;
    state.w57 = state.w111 ^ state.w57;
    state.w87 = state.w29 & state.w87;
    state.w87 = state.w72 ^ state.w87;
    state.w87 = state.w37 & ~state.w87;
    state.w87 = state.w130 ^ state.w87;
    state.w130 = state.w172 & ~state.w29;
    state.w130 = state.w175 ^ state.w130;
    state.w130 = state.w130 & ~state.w45;
    state.w130 = state.w156 ^ state.w130;
    state.w130 = state.w53 & ~state.w130;
    state.w147 = state.w29 & state.w147;
    state.w147 = state.w154 ^ state.w147;
    state.w184 = state.w147 ^ state.w184;
    state.w104 = state.w29 & ~state.w104;
    state.w104 = state.w139 ^ state.w104;
    state.w182 = state.w104 ^ state.w182;
    state.w104 = state.w71 & ~state.w29;
    state.w104 = state.w101 ^ state.w104;
    state.w104 = state.w104 & ~state.w45;
    state.w104 = state.w127 ^ state.w104;
    state.w130 = state.w104 ^ state.w130;
    state.w175 = state.w29 | state.w175;
    state.w175 = state.w71 ^ state.w175;
    state.w27 = state.w175 ^ state.w27;
    state.w27 = state.w53 & ~state.w27;
    state.w27 = state.w151 ^ state.w27;
    // (w7&~w29) XOR w7 equals w7&w29.
    state.w151 = state.w7 & ~state.w29;
    state.w151 = state.w7 ^ state.w151;
    state.w151 = state.w151 & ~state.w45;
    state.w151 = state.w29 ^ state.w151;
    state.w151 = state.w53 & state.w151;
    state.w151 = state.w73 ^ state.w151;
    // w172 is narrowed in place to w7&~w37&~w29&w45, inverted under w53 and XORed with w94. This
    // is its last use as a w7 mask.
    state.w172 = state.w172 & ~state.w29;
    state.w172 = state.w172 & state.w45;
    state.w172 = state.w53 & ~state.w172;
    state.w172 = state.w94 ^ state.w172;
    // w94 is reused as w108&w93&~w132.
    state.w94 = state.w93 & ~state.w132;
    state.w94 = state.w108 & state.w94;
    state.w185 = state.w94 ^ state.w185;
    state.w185 = state.w187 | state.w185;
    state.w185 = state.w99 ^ state.w185;
    state.w185 = state.w185 & ~state.w140;
    state.w74 = state.w94 ^ state.w74;
    state.w74 = state.w187 | state.w74;
    state.w74 = state.w85 ^ state.w74;
    state.w185 = state.w74 ^ state.w185;
    // w23 receives the combined w74 and w185 terms.
    state.w23 = state.w185 ^ state.w23;
    // Last write of the round. w91 becomes w33&~w91, using the w154 XOR w5 value set earlier, and
    // the result stays in the state after return.
    state.w91 = state.w33 & ~state.w91;
  }
}
