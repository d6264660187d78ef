package syretia;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import syretia.Assertion.InvariantException;
import syretia.Assertion.PostConditionException;
import syretia.Assertion.PreConditionException;

class AssertionTest {

    @Test
    void preThrowsOnFalseWithDefaultOrGivenReason() {
        Assertion.pre(true);
        Assertion.pre(true, "jamais");
        assertEquals("Précondition non vérifiée",
                assertThrows(PreConditionException.class, () -> Assertion.pre(false)).getMessage());
        assertEquals("raison",
                assertThrows(PreConditionException.class, () -> Assertion.pre(false, "raison")).getMessage());
    }

    @Test
    void postThrowsOnFalseWithDefaultOrGivenReason() {
        Assertion.post(true);
        Assertion.post(true, "jamais");
        assertEquals("Postcondition non vérifiée",
                assertThrows(PostConditionException.class, () -> Assertion.post(false)).getMessage());
        assertEquals("raison",
                assertThrows(PostConditionException.class, () -> Assertion.post(false, "raison")).getMessage());
    }

    @Test
    void invariantThrowsOnFalseWithDefaultOrGivenReason() {
        Assertion.invariant(true);
        Assertion.invariant(true, "jamais");
        assertEquals("Invariant non vérifié",
                assertThrows(InvariantException.class, () -> Assertion.invariant(false)).getMessage());
        assertEquals("raison",
                assertThrows(InvariantException.class, () -> Assertion.invariant(false, "raison")).getMessage());
    }

    @Test
    void mainAsksUntilAFalseEntry() throws Exception {
        ConsoleTest.feed("vrai", "TRUE", "faux");
        String out = ConsoleTest.printed(() -> {
            PreConditionException e = assertThrows(PreConditionException.class, () -> Assertion.main(new String[0]));
            assertEquals("Précondition non vérifiée", e.getMessage());
        });
        assertEquals("Print a Boolean Print a Boolean Print a Boolean ", out);
    }
}
