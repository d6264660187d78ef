/*
 * Tests that Assertion's pre, post and invariant checks return on true and, on false, throw their
 * own exception type whose message is a fixed default or the given reason. One helper runs the
 * same four cases for every check. A final test feeds Console input so that Assertion.main keeps
 * prompting until a false entry.
 */
package syretia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import org.junit.jupiter.api.Test;
import syretia.Assertion.InvariantException;
import syretia.Assertion.PostConditionException;
import syretia.Assertion.PreConditionException;

class AssertionTest {

    /** The check returns on true, and on false throws the given exception with the default or given reason. */
    static void check(Consumer<Boolean> sansRaison, BiConsumer<Boolean, String> avecRaison,
            Class<? extends RuntimeException> exception, String defaut) {
        sansRaison.accept(true);
        avecRaison.accept(true, "jamais");
        // The one-argument form must carry the check's default message, which each test passes in
        // as defaut.
        assertEquals(defaut, assertThrows(exception, () -> sansRaison.accept(false)).getMessage());
        assertEquals("raison", assertThrows(exception, () -> avecRaison.accept(false, "raison")).getMessage());
    }

    @Test
    void preThrowsOnFalseWithDefaultOrGivenReason() {
        check(Assertion::pre, Assertion::pre, PreConditionException.class, "Précondition non vérifiée");
    }

    @Test
    void postThrowsOnFalseWithDefaultOrGivenReason() {
        check(Assertion::post, Assertion::post, PostConditionException.class, "Postcondition non vérifiée");
    }

    @Test
    void invariantThrowsOnFalseWithDefaultOrGivenReason() {
        check(Assertion::invariant, Assertion::invariant, InvariantException.class, "Invariant non vérifié");
    }

    @Test
    void mainAsksUntilAFalseEntry() throws Exception {
        // "TRUE" counts as true because readBoolean ignores case, so "faux" is the first false
        // entry and main stops there.
        ConsoleTest.feed("vrai", "TRUE", "faux");
        String out = ConsoleTest.printed(() -> {
            PreConditionException e = assertThrows(PreConditionException.class, () -> Assertion.main(new String[0]));
            assertEquals("Précondition non vérifiée", e.getMessage());
        });
        // One prompt is printed per line read, three in all, each ending in a space with no
        // newline.
        assertEquals("Print a Boolean Print a Boolean Print a Boolean ", out);
    }
}
