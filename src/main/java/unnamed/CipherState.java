/*
 * Holds only mutable long fields and has no methods, so all behaviour lives in the classes that
 * share an instance. The class is package-private and final, so only code in the unnamed package
 * can create or reach it, and no subclass can add to it.
 */
package unnamed;

/**
 * The words that the cipher rounds read and write in place, one bit lane per bit position. Each
 * round keeps a reference to one shared instance.
 */
final class CipherState {
    /**
     * Every field is a package-private, non-final long. Each one starts at zero in a new instance
     * and can be rewritten by any holder of the reference. No field is volatile and nothing here
     * synchronizes, so without outside ordering a write on one thread is not guaranteed to be seen
     * on another.
     */
    long A, a, aA, aa, aB, ab, aC, ac, aD, ad, aE, ae, aF, af, aG, ag, aH, ah, aI, ai, aJ, aj, aK;
    long ak, aL, al, aM, am, aN, an, aO, ao, aP, ap, aQ, aq, aR, ar, aS, as, aT, at, aU, au, aV;
    long av, aW, aw, aX, ax, aY, ay, aZ, az, B, b, bA, ba, bB, bb, bC, bc, bD, bd, bE, be, bF, bf;
    long bG, bg, bH, bh, bI, bi, bJ, bj, bK, bk, bL, bl, bM, bm, bN, bn, bO, bo, bP, bp, bQ, bq;
    long bR, br, bS, bs, bT, bt, bU, bu, bV, bv, bW, bw, bX, bx, bY, by, bZ, bz, C, c, cA, ca, cB;
    long cb, cC, cc, cD, cd, cE, ce, cF, cf, cg, ch, ci, cj, ck, cl, cm, cp, cq, cr, cs, ct, cu;
    long cv, cw, cx, cy, cz, D, d, E, e, F, f, G, g, H, h, I, i, J, j, K, k, L, l, M, m, N, n, O;
    /**
     * The numbered series skip some numbers, for example s21 and w7, so code that names a skipped
     * field does not compile.
     */
    long o, P, p, Q, q, R, r, S, s, s0, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13;
    long s14, s15, s16, s17, s18, s19, s20, s22, s23, s25, s26, s27, s28, s29, s30, s31, s32, s33;
    long s34, s35, s36, s37, s38, s39, s40, s41, s43, s45, s46, s47, s48, s49, s50, s51, s52, s53;
    long s54, s55, s56, s57, s58, s59, s60, s61, s62, s63, s64, s65, s66, s67, s68, s69, s70, s71;
    long s72, s73, s74, s75, s76, s77, s78, s79, s80, s81, s82, s85, s86, s87, s88, s89, s91, s92;
    long s93, s94, s95, s96, s97, s98, s99, s100, s101, s102, s103, s104, s105, s106, s107, s108;
    long s110, s111, s112, s113, s114, s115, s116, s118, s119, s120, s121, s122, s123, s124, s125;
    long s126, s127, s128, s129, s130, s131, s132, s133, s134, s135, s136, s137, s138, s139, s140;
    long s141, s142, s143, s144, s145, s146, s147, s149, s150, s151, s152, s153, s154, s155, s157;
    long s158, s159, s160, s161, s162, s163, s164, stA, sta, staA, staa, staB, stab, staC, stac;
    long staD, stad, staE, stae, staF, staf, stag, staH, stah, staI, stai, staJ, staj, staK, stak;
    long staL, stal, staM, stam, staN, stan, staO, stao, staP, stap, staQ, staq, staR, star, staS;
    long stas, staT, stat, staU, stau, staV, stav, staW, staw, staX, stax, staY, stay, staZ, staz;
    long stB, stb, stbA, stba, stbB, stbb, stbC, stbc, stbD, stbd, stbE, stbe, stbf, stbG, stbg;
    long stbH, stbh, stbI, stbi, stbJ, stbj, stbK, stbk, stbL, stbl, stbM, stbm, stbN, stbn, stbO;
    long stbo, stbP, stbp, stbQ, stbq, stbR, stbr, stbS, stbs, stbT, stbU, stbu, stbV, stbv, stbW;
    long stbw, stbX, stbx, stbY, stby, stbZ, stbz, stc, stcA, stca, stcB, stcb, stcC, stcc, stcD;
    long stcd, stcE, stce, stcF, stcf, stcG, stcg, stch, stci, stcj, stck, stcl, stcm, stcn, stco;
    long stcp, stcq, stcr, stcs, stct, stcu, stcv, stcw, stcx, stcy, stcz, stD, std, stE, ste;
    long stF, stG, stg, stH, sth, stI, sti, stJ, stj, stK, stk, stL, stl, stM, stm, stN, stn, stO;
    long sto, stP, stp, stQ, stq, stR, str, stS, sts, stT, stt, stU, stV, stv, stW, stw, stx, stY;
    long sty, stZ, stz, T, t, u, V, v, W, w, w0, w1, w2, w3, w4, w5, w6, w8, w9, w10, w11, w12;
    long w13, w14, w16, w17, w18, w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32;
    long w33, w34, w35, w36, w37, w38, w39, w40, w41, w42, w43, w44, w45, w46, w47, w49, w50, w51;
    long w52, w53, w54, w55, w56, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70;
    long w71, w72, w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w84, w85, w86, w87, w88;
    long w89, w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102, w103, w104;
    long w105, w106, w107, w108, w109, w110, w111, w112, w113, w114, w115, w116, w117, w118, w119;
    long w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w130, w131, w132, w133, w134;
    long w135, w136, w137, w138, w139, w140, w141, w142, w143, w144, w145, w146, w147, w148, w149;
    long w150, w151, w152, w153, w154, w155, w156, w157, w158, w159, w160, w161, w162, w163, w164;
    long X, x, Y, y, Z, z;
}
