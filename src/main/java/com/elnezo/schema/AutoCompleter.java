/*
 * Offers catalog keywords as completions for the word ending at the cursor: findIdentifierStart
 * locates the word, findMatchingVariables collects the keywords it prefixes, and complete returns
 * where the replacement begins.
 */
package com.elnezo.schema;

import java.util.ArrayList;
import java.util.List;

import jline.console.completer.Completer;

class AutoCompleter implements Completer {
    private Catalog catalog;

    public AutoCompleter(Catalog theCatalog) {
        this.catalog = theCatalog;
    }

    @Override
    public int complete(String buffer, int cursor, List<CharSequence> candidates) {
        // Example: buffer "drop ver" with cursor 8 gives start 5 and prefix "ver".
        int identifierStart = findIdentifierStart(buffer, cursor);
        String identifierPrefix = identifierStart != -1 ? buffer.substring(identifierStart, cursor) : "";
        if (identifierStart != -1) {
            List<CharSequence> myCandidates = findMatchingVariables(identifierPrefix);
            if (myCandidates.size() > 0) {
                candidates.addAll(myCandidates);
                return identifierStart;
            }
        }
        // Returning -1 with no candidates added offers no completion.
        return -1;
    }


	List<CharSequence> findMatchingVariables(String prefix) {
        List<CharSequence> ret = new ArrayList<CharSequence>();
        String[] ReservedKeyWords = catalog.getKeyWords();
        for (String candidate : ReservedKeyWords) {
        	// Keywords are trimmed first; the prefix test is case-sensitive.
        	String keyWord = candidate.trim(); 
            if (keyWord.startsWith(prefix)) {
                ret.add(keyWord);
            }
        }
		
		return ret;
    }

    int findIdentifierStart(String buffer, int endingAt) {
        // No word exists when the cursor is at the start or follows a character that cannot be
        // part of a Java identifier.
        if (endingAt == 0) {
            return -1;
        } else {
            char lastChar = buffer.charAt(endingAt - 1);
            if (! Character.isJavaIdentifierPart(lastChar)) {
                return -1;
            }
        }

        int startIndex = endingAt - 1;
        while (startIndex > 0) {
            if (Character.isJavaIdentifierPart(buffer.charAt(startIndex - 1))) {
                startIndex--;
            } else {
                break;
            }
        }
        return startIndex;
    }
}
