/*
 * Reads typed values from standard input, one line per value, through one shared BufferedReader.
 * Each typed reader calls readLine(type), which turns end of input into a ReadException, trims the
 * line and rejects blank lines. The text is then parsed, and a NumberFormatException becomes a
 * ConvertionException with a quoted message. All calls share the reader, so each call consumes the
 * next line and calls must follow the order in which values are entered.
 */
package syretia;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.InputStreamReader;

public class Console {

    public static class ReadException extends RuntimeException {
        public ReadException(String raison) {
            super(raison);
        }
    }
    
    public static class ConvertionException extends RuntimeException {
        public ConvertionException(String raison) {
            super(raison);
        }
    }
    
    private static BufferedReader cin;

    // Propagates the given exception to the caller
    static final void propagate(RuntimeException e) {
        // Always throws, so the error helpers built on it never return, and the default values the
        // readers set first are never returned on failure.
        throw e;
    }

    private static final void erreurConversion(String s, String type) {
        propagate(new ConvertionException(messageErreurConversion(s, type)));
    }
    
    private static final void erreurLecture(String msg, String type) {
        propagate(new ReadException(msg + " lors de la lecture d'un " + type));
    }
    
    private static String messageErreurConversion(String s, String type) {
        // For input abc and type int this yields "abc" ne peut être convertie en int, quoting the
        // trimmed text.
        return '"' + s + '"' + " ne peut être convertie en " + type;
    }
    
    public static boolean readBoolean() {
        boolean b = false;
        String lu = readLine("boolean");
        // The input is already trimmed and is matched case-insensitively, so TRUE, Vrai or faux
        // are accepted; anything else throws.
        if (lu.equalsIgnoreCase(String.valueOf(false)) || lu.equalsIgnoreCase("faux")) {
            b = false;
        } else if (lu.equalsIgnoreCase(String.valueOf(true)) || lu.equalsIgnoreCase("vrai")) {
            b = true;
        } else {
            erreurConversion(lu, "boolean");
        }
        return b;
    }
    
    public static char readChar() {
        char caractere = '\n';
        // Uses the untrimmed line and does not reject empty ones: an empty line yields the newline
        // default, a single space yields a space, and a line such as " a" has length two and
        // throws a ReadException.
        String lu = readNewLine("char");
        if (lu.length() == 1) {
            caractere = lu.charAt(0);
        } else {
            if (lu.length() != 0) {
                propagate(new ReadException("La ligne lue contenait plus d'un caractère : " + '"' + lu + '"' + '\n'));
            }
        }
        return caractere;
    }
    
    public static double readDouble() {
        double d = 0.0;
        String lu = readLine("double");
        try {
            d = Double.parseDouble(lu);
        } catch (NumberFormatException e) {
            erreurConversion(lu, "double");
        }
        return d;
    }
    
    public static float readFloat() {
        float f = 0;
        String lu = readLine("float");
        try {
            f = Float.parseFloat(lu);
        } catch (NumberFormatException e) {
            erreurConversion(lu, "float");
        }
        return f;
    }
    
    public static int readInt() {
        int i = 0;
        String lu = readLine("int");
        try {
            i = Integer.parseInt(lu);
        } catch (NumberFormatException e) {
            erreurConversion(lu, "int");
        }
        return i;
    }
    
    public static long readLong(int base) {
        long l = 0;
        String type = "long";
        if (base != 10) {
            type += " in base " + base;
        }
        String lu = readLine(type);
        try {
            // With base 16 the label becomes "long in base 16" and input ff gives 255; a base that
            // Long.parseLong does not accept also raises NumberFormatException and so becomes a
            // ConvertionException.
            l = Long.parseLong(lu, base);
        }  catch (NumberFormatException e) {
            erreurConversion(lu, type);
        }
        return l;
    }
    
    public static long readLong() {
    	return readLong(10);
    }
    
    public static short readShort() {
        short s = 0;
        String lu = readLine("short");
        try {
            s = Short.parseShort(lu);
        } catch (NumberFormatException e) {
            erreurConversion(lu, "short");
        }
        return s;
    }
    
    public static byte readByte() {
        byte b = 0;
        String lu = readLine("byte");
        try {
            b = Byte.parseByte(lu);
        } catch (NumberFormatException e) {
            erreurConversion(lu, "byte");
        }
        return b;
    }
    
    public static String readLine() {
        String s = null;
        try {
            // Returns the raw line, or null at end of input; the typed readers turn that null into
            // a ReadException instead.
            s = cin.readLine();
        } catch (EOFException e) {
            s = null;
        } catch (Exception e) {
            // Other read failures, such as an IOException, are rethrown unchecked and keep only
            // the original's toString text.
            propagate(new RuntimeException(e.toString()));
        }
        return s;
    }
    
    private static String readNewLine(String type) {
        String s = readLine();
        if (s == null) {
            erreurLecture(" Fin de fichier inattendue", type);
        }
        return s;
    }
    
    private static String readLine(String type) {
        // Trimming here means every typed reader except readChar ignores surrounding spaces, and a
        // line of only spaces counts as empty.
        String s = readNewLine(type).trim();
        if (s.length() == 0) {
            erreurLecture(" Ligne vide", type);
        }
        return s;
    }

    public static void main (String[] args) {
        while (true) {
            System.out.print("Print a Base ");
            // Demo loop with no exit: the base is read first and then used for the next long, and
            // any bad input ends the program with its exception.
            int base = readInt();
            System.out.print("Print a Long in base " + base + " : ");
            long _long = Console.readLong(base);
            System.out.println("You typed: " + _long);
            System.out.print("Print a Byte ");
            byte _byte = readByte();
            System.out.println("You typed: " + _byte);
            System.out.print("Print a Short ");
            short _short = readShort();
            System.out.println("You typed: " + _short);
            System.out.print("Print a Int ");
            int _int = readInt();
            System.out.println("You typed: " + _int);
            System.out.print("Print a Long ");
            _long = Console.readLong();
            System.out.println("You typed: " + _long);
            System.out.print("Print a Float ");
            float _float = readFloat();
            System.out.println("You typed: " + _float);
            System.out.print("Print a Double ");
            double _double = readDouble();
            System.out.println("You typed: " + _double);
            System.out.print("Print a Boolean ");
            boolean _boolean = readBoolean();
            System.out.println("You typed: " + _boolean);
            System.out.print("Print a Char ");
            char _char = readChar();
            System.out.println("You typed: " + _char);
        }
    }
    
    static {
        // Runs once when the class is first used, so the reader exists before any read method
        // runs.
        cin = new BufferedReader(new InputStreamReader(System.in));
    }
   
    private Console() {}
}
