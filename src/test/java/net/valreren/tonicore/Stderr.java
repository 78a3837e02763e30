package net.valreren.tonicore;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** What a piece of code logs: slf4j-simple writes to the standard error of the moment. */
final class Stderr {
    private Stderr() {}

    static String of(Runnable code) {
        PrintStream old = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            code.run();
        } finally {
            System.setErr(old);
        }
        return out.toString();
    }
}
