/*
 * Builds a node tree from a token stream with no HTML DOM rules. process sends each token to an
 * insert method by type. Every node is appended under the element on top of the stack.
 * initialiseParse seeds that stack with the document, so the first nodes land under it. A start
 * tag is pushed only when startTag.y() is false, so later nodes nest inside it. An end tag pops
 * the stack back to the nearest open element whose name matches, and an end tag with no match is
 * ignored.
 */
package org.jsoup.parser;

import iv0.n_2;
import iv0.o_2;

import java.io.Reader;

import org.jsoup.Jsoup;

/**
 * Use the {@code XmlTreeBuilder} when you want to parse XML without any of the HTML DOM rules being applied to the
 * document.
 */
public class XmlTreeBuilder extends TreeBuilder {
    @Override
    ParseSettings defaultSettings() {
        return ParseSettings.d;
    }

    @Override
    protected void initialiseParse(Reader input, String baseUri, ParseErrorList errors, ParseSettings settings) {
        super.initialiseParse(input, baseUri, errors, settings);
        // The document must be on the stack before any token arrives, because insertNode always
        // appends to the current element.
        stack.add(doc);
        doc.A0().n(iv0.f_2.a_2.a_3.xml);
    }

    @Override
    protected boolean process(Token token) {
        switch (token.a) {
            case StartTag:
                insertStartTag(token.e());
                break;
            case EndTag:
                popStackToClose(token.d());
                break;
            case Comment:
                insertComment(token.b());
                break;
            case Character:
                insertCharacter(token.a());
                break;
            case Doctype:
                insertDoctype(token.c());
                break;
            case EOF:
                break;
            default:
                gv0.e_2.a("Unexpected token type: " + token.a);
        }
        // Control reaches this line with true for every handled token type, including EOF, which
        // adds nothing.
        return true;
    }

    iv0.h_2 insertStartTag(Token.StartTag startTag) {
        Tag tag = Tag.l(startTag.z(), settings);
        iv0.h_2 el = new iv0.h_2(tag, baseUri, settings.a(startTag.j));
        insertNode(el);

        // When y() is true the element is not pushed, so following siblings stay under the current
        // parent rather than nesting inside it.
        if (startTag.y()) {
            if (!tag.f())
                tag.j();
        } else {
            stack.add(el);
        }

        return el;
    }

    private void insertNode(iv0.l_2 node) {
        currentElement().V(node);
    }

    void insertCharacter(Token.Character token) {
        final iv0.l_2 node = new n_2(token.p());
        insertNode(node);
    }

    void insertComment(Token.Comment token) {
        final iv0.d_2 comment = new iv0.d_2(token.o());
        iv0.k_2 insert = comment;
        // Some comment tokens whose text starts with "!" or "?" and is longer than one character
        // are re-parsed into a declaration node instead of a plain comment.
        if (token.c) {
            // so we do a bit of check for doctypes and xmldecls
            final String data = comment.V();
            if (data.length() > 1 && (data.startsWith("!") || data.startsWith("?"))) {
                // The first and last characters are stripped and the rest is wrapped in angle
                // brackets, so "?xml version=\"1.0\"?" becomes "<xml version=\"1.0\">", which is
                // parsed to borrow its name and attributes.
                final iv0.h_2 el = Jsoup.parse("<" + data.substring(1, data.length() -1) + ">", baseUri, Parser.e()).a0(0);
                final o_2 decl = new o_2(settings.b(el.w0()), data.startsWith("!"));
                decl.e().e(el.e());
                insert = decl;
            }
        }
        insertNode(insert);
    }

    void insertDoctype(Token.Doctype token) {
        final iv0.g_2 doctypeNode = new iv0.g_2(settings.b(token.o()), token.q(), token.r());
        doctypeNode.W(token.p());
        insertNode(doctypeNode);
    }

    /*
     * If the stack contains an element with this tag's name, pop up the stack to remove the first occurrence. If not
     * found, skips.
     */
    private void popStackToClose(Token.EndTag endTag) {
        String elName = endTag.z();
        iv0.h_2 firstFound = null;

        // Searches from the top of the stack down, so the innermost open element with the matching
        // name is chosen.
        for (int pos = stack.size() -1; pos >= 0; pos--) {
            iv0.h_2 next = stack.get(pos);
            if (next.x().equals(elName)) {
                firstFound = next;
                break;
            }
        }
        if (firstFound == null)
            return; // not found, skip

        // Removes every entry above the match, and then the match itself. For example, the stack
        // [doc, a, b, c] closed by "b" becomes [doc, a].
        for (int pos = stack.size() -1; pos >= 0; pos--) {
            iv0.h_2 next = stack.get(pos);
            stack.remove(pos);
            if (next == firstFound)
                break;
        }
    }
}
