package eu.zenvetec.ctp;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

class SignaturesDatMerger {

    public SignaturesDatMerger() {
    }

    /**
     * Lines with fewer than three fields give an empty name, so merge skips blank or short lines.
     */
    private static String extractFilename(String line) {
        // the file name is the third whitespace-separated field
        String[] parts = line.trim().split("\\s+");
        if (parts.length >= 3) {
            return parts[2];
        }
        return "";
    }

    /**
     * Appends to baseSign each addSign line whose file name is not yet present. The first line for
     * a name wins, including repeats inside addSign itself.
     */
    public static void merge(File baseSign, File addSign) {
        if (! addSign.exists()) {
            // nothing to do
            return;
        }

        Set<String> filesInBase = new HashSet<>();
        try (BufferedReader br = new BufferedReader(new FileReader(baseSign))) {
            String line;
            while ((line = br.readLine()) != null) {
                String filename = extractFilename(line);
                if (! filename.isEmpty()) {
                    filesInBase.add(filename);
                }
            }
        } catch (IOException ignored) {
            // a missing or unreadable base file is tolerated
        }


        // Append each line of addSign to baseSign if its filename doesn't exist in baseSign
        try (BufferedWriter bw = new BufferedWriter(new FileWriter(baseSign, true))) {
            try (BufferedReader br = new BufferedReader(new FileReader(addSign))) {
                String line;
                while ((line = br.readLine()) != null) {
                    String filename = extractFilename(line);
                    if (! filename.isEmpty()) {
                        if (! filesInBase.contains(filename)) {
                            // The separator goes before each appended line, so a base file without
                            // a trailing newline is not run into.
                            bw.newLine();
                            bw.append(line);
                            filesInBase.add(filename);
                        }
                    }
                }
            }
        } catch (IOException ignore) {
            // read and write errors are ignored
        }
    }
}
