/*
 * Checks that CharmInfo picks three rules from a rule list given in any order: the rule for the
 * current level, the rule one level above, and the highest rule. It also checks that a null rule
 * list yields none of them. The shared fixture keeps one shuffled set of three rules, so each test
 * varies only the user's level and exp.
 */
package com.galvavik.android.main.me.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import org.junit.Test;

/** The charm card shows progress toward nextRule(), or "Max" with maxRule() once there is none. */
public class CharmInfoTest {

    /**
     * Only level and exp are set, and the four trailing arguments stay null because none of these
     * checks read them.
     */
    private static CharmInfo.Rule rule(int level, int exp) {
        return new CharmInfo.Rule(level, exp, null, null, null, null);
    }

    private static CharmInfo charm(int level, long exp) {
        // Rules arrive in any order.
        return new CharmInfo(level, exp, Arrays.asList(rule(3, 900), rule(1, 100), rule(2, 400)));
    }

    @Test
    public void midLevelHasItsRuleAndTheNextOne() {
        CharmInfo info = charm(2, 250);
        assertEquals(2, info.rule().getLevel());
        assertEquals(900, info.nextRule().getExp());
    }

    @Test
    public void topLevelHasNoNextRuleAndMaxIsTheHighest() {
        CharmInfo info = charm(3, 1200);
        assertNull(info.nextRule());
        assertEquals(3, info.maxRule().getLevel());
        assertEquals(900, info.maxRule().getExp());
    }

    @Test
    public void levelWithoutRulesHasNone() {
        CharmInfo info = new CharmInfo(5, 0, null);
        assertNull(info.rule());
        assertNull(info.nextRule());
        assertNull(info.maxRule());
    }
}
