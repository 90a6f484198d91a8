/*
 * Only mutable int fields, with no methods, constructor logic or final members, so every field
 * starts at 0 when an instance is made. A stage that reads a field no earlier stage wrote
 * therefore gets 0. Nothing here is volatile or synchronized, so sharing one instance across
 * threads gets no visibility or ordering guarantee from this class. Every stage that holds the
 * instance sees, and can overwrite, the others' intermediate values.
 */
package unnamed;

/**
 * The shared words of the bitsliced circuits: one int for each name they read or write.
 */
final class CipherState {
	/**
	 * Code that uses these fields refers to them by exact name, so renaming or removing one breaks
	 * every stage that uses it. The numbered t, w and x series have gaps, for example there is no
	 * w16 or x21, so a new stage cannot assume a number exists. Each field is a plain 32-bit int,
	 * and any scratch value kept here outlives a single call unless a stage resets it.
	 */
	int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB, aC,
		aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa,
		ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay,
		az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV,
		bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt,
		bu, bv, bw, bx, by, bz, c, cA, cB, cC, cD, cE, cF, cG, cH, cI, cJ, cK, cL, cM, ca, cb, cc, cd,
		ce, cf, cg, ch, ci, cj, ck, cm, cn, co, cp, cq, cr, ct, cu, cv, cx, cy, cz, d, e, f, g, h, i, j,
		k, l, m, n, o, p, q, r, s, t, t0, t1, t10, t100, t101, t102, t103, t104, t105, t106, t107, t108,
		t109, t11, t110, t111, t112, t113, t114, t115, t116, t117, t118, t119, t12, t120, t121, t122,
		t123, t124, t125, t126, t127, t128, t129, t13, t130, t131, t132, t133, t134, t135, t136, t137,
		t138, t139, t14, t140, t141, t142, t143, t144, t145, t146, t147, t148, t149, t15, t150, t151,
		t152, t153, t154, t155, t156, t157, t158, t159, t16, t160, t161, t162, t163, t164, t165, t166,
		t167, t168, t169, t17, t170, t171, t172, t173, t174, t175, t176, t177, t178, t179, t18, t180,
		t181, t182, t183, t184, t185, t186, t187, t188, t19, t2, t20, t21, t22, t23, t24, t25, t26, t27,
		t28, t29, t3, t30, t31, t32, t33, t34, t35, t36, t37, t38, t39, t4, t40, t41, t42, t43, t44, t45,
		t46, t47, t48, t49, t5, t50, t51, t52, t53, t54, t55, t56, t57, t58, t59, t6, t60, t61, t62, t63,
		t64, t65, t66, t67, t68, t69, t7, t70, t71, t72, t73, t74, t75, t76, t77, t78, t79, t8, t80, t81,
		t82, t83, t84, t85, t86, t87, t88, t89, t9, t90, t91, t92, t93, t94, t95, t96, t97, t98, t99, u,
		v, w, w0, w1, w10, w100, w101, w102, w104, w105, w108, w109, w11, w110, w111, w112, w113, w114,
		w115, w117, w118, w119, w12, w121, w122, w123, w124, w125, w126, w127, w128, w13, w130, w131,
		w132, w133, w134, w135, w136, w137, w138, w139, w14, w140, w141, w142, w143, w144, w146, w147,
		w148, w149, w15, w150, w151, w153, w154, w155, w156, w157, w158, w160, w161, w162, w163, w164,
		w165, w166, w167, w168, w17, w171, w172, w173, w174, w175, w176, w177, w178, w179, w18, w180,
		w181, w182, w183, w184, w185, w186, w187, w19, w2, w20, w21, w23, w24, w26, w27, w28, w29, w3,
		w30, w31, w33, w34, w35, w36, w37, w38, w39, w4, w40, w41, w42, w43, w44, w45, w47, w48, w49, w5,
		w50, w51, w52, w53, w55, w56, w57, w58, w6, w60, w63, w64, w65, w66, w67, w68, w69, w7, w70, w71,
		w72, w73, w74, w76, w78, w8, w81, w82, w83, w84, w85, w86, w87, w88, w89, w90, w91, w92, w93,
		w94, w95, w96, w97, w98, w99, x, x0, x1, x10, x100, x101, x102, x103, x104, x105, x106, x107,
		x108, x11, x110, x111, x112, x113, x114, x115, x116, x118, x119, x12, x120, x121, x122, x123,
		x124, x125, x126, x127, x128, x129, x13, x130, x131, x132, x133, x134, x135, x136, x137, x138,
		x139, x14, x140, x141, x142, x143, x144, x145, x146, x147, x149, x15, x150, x151, x152, x153,
		x154, x155, x157, x158, x159, x16, x160, x161, x162, x163, x164, x17, x18, x19, x2, x20, x22,
		x23, x25, x26, x27, x28, x29, x3, x30, x31, x32, x33, x34, x35, x36, x37, x38, x39, x4, x40, x41,
		x43, x45, x46, x47, x48, x49, x5, x50, x51, x52, x53, x54, x55, x56, x57, x58, x59, x6, x60, x61,
		x62, x63, x64, x65, x66, x67, x68, x69, x7, x70, x71, x72, x73, x74, x75, x76, x77, x78, x79, x8,
		x80, x81, x82, x85, x86, x87, x88, x89, x9, x91, x92, x93, x94, x95, x96, x97, x98, x99, y, z;
}
