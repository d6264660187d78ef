/*
 * Design-by-contract checks: each static check takes a boolean and, when it is false, throws an
 * unchecked exception whose type names the kind of check. The message is either a fixed French one
 * or the caller's reason. The three exception classes are distinct, so callers can catch
 * preconditions, postconditions and invariants separately. The main method loops reading booleans
 * from Console and passes each one to all three checks, so the first false input ends it with a
 * PreConditionException.
 */
package syretia;

public abstract class Assertion {
	/**
	 * Private, so no code outside this class can create or extend it; only the static methods are
	 * meant to be used.
	 */
	private Assertion() {}
	
    public static class PreConditionException extends RuntimeException {
        public PreConditionException(String raison) {
            super(raison);
        }
    }
    
    public static class PostConditionException extends RuntimeException {
        public PostConditionException(String raison) {
            super(raison);
        }
    }
    
    public static class InvariantException extends RuntimeException {
        public InvariantException(String raison) {
            super(raison);
        }
    }

    public static void pre(boolean condition) {
        if (!condition) {
            throw new PreConditionException("Précondition non vérifiée");
        }
    }
    
    public static void pre(boolean condition, String raison) {
        if (!condition) {
            throw new PreConditionException(raison);
        }
    }
    
    public static void post(boolean condition) {
        if (!condition) {
            throw new PostConditionException("Postcondition non vérifiée");
        }
    }
    
    public static void post(boolean condition, String raison) {
        if (!condition) {
            throw new PostConditionException(raison);
        }
    }
    
    public static void invariant(boolean condition) {
        if (!condition) {
            throw new InvariantException("Invariant non vérifié");
        }
    }
    
    public static void invariant(boolean condition, String raison) {
        if (!condition) {
            throw new InvariantException(raison);
        }
    }
    
    public static void main (String[] args) {
        while (true) {
            System.out.print("Print a Boolean ");
            boolean b = Console.readBoolean();
            pre(b);
            post(b);
            invariant(b);
        }
    }
}
