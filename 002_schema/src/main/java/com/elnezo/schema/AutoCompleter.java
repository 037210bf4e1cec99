package com.elnezo.schema;

import java.util.ArrayList;
import java.util.List;

import jline.console.completer.Completer;

class AutoCompleter implements Completer
{
    /**
     * The system catalog
     */
    private Catalog catalog;
    
    /**
     * Constructor
     * 
     * @param theCatalog
     */
    public AutoCompleter(Catalog theCatalog)
    {
        this.catalog = theCatalog;
    }

    @Override
    /**
     * It will try to auto complete the input command.
     * 
     * @param buffer the input string buffer
     * @param cursor the index pointing to the next char after autocomplete begin
     * @param candidates the candidate substitutes for auto complete
     */
    public int complete(String buffer, int cursor, List<CharSequence> candidates)
    {
        // find the boundaries of the identifier.
        int identifierStart = findIdentifierStart(buffer, cursor);
        String identifierPrefix = identifierStart != -1 ? buffer.substring(identifierStart, cursor) : "";

        // if identifier is not the empty string, then it is entirely possible that the user is attempting to complete
        // the variable name
        if (identifierStart == -1) { return (-1); }
        List<CharSequence> myCandidates = findMatchingVariables(identifierPrefix);
        if (myCandidates.size() > 0)
        {
            candidates.addAll(myCandidates);
            return identifierStart;
        }

        return -1;
    }

    /**
     * It will check from the key word list to find a matching word, and returns a list of possible words as auto
     * complete options.
     * 
     * @param prefix the prefix
     * 
     * @return all match options
     */
    List<CharSequence> findMatchingVariables(String prefix)
    {
        List<CharSequence> ret = new ArrayList<CharSequence>();

        for (String s : catalog.getKeyWords())
        {
            String temp = s.trim();
            if (temp.startsWith(prefix))
            {
                ret.add(temp);
            }
        }

        return ret;
    }

    /**
     * It will try to identify the keyword, like identifier.
     * 
     * @param buffer
     * @param endingAt
     * 
     * @return
     */
    int findIdentifierStart(String buffer, int endingAt)
    {
        if (endingAt == 0)
            return -1;

        // find the start of the identifier.
        char lastChar = buffer.charAt(endingAt - 1);
        if (!Character.isJavaIdentifierPart(lastChar))
            return -1;

        int startIndex = endingAt - 1;
        while (startIndex > 0 && Character.isJavaIdentifierPart(buffer.charAt(startIndex - 1)))
        {
            startIndex--;
        }

        return startIndex;
    }
}
