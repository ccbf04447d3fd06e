/*
 * Holds one entry of the English part of the dictionary as six independent strings, each reached
 * only through its getter and setter. A new instance has every field null until its setter is
 * called, and nothing here validates, trims or splits the text, so a field with several values,
 * such as the synonyms, stays in whatever single string the caller stored.
 */
package epic.german.translator.Model;

/**
 * One entry of the ENGLISH table: the word's type and its meaning, synonyms, antonyms, examples
 * and similar words.
 */
public class EnglishContentModel {
    private String type;
    private String synonym;
    private String antonym;
    private String example;
    private String meaning;
    private String similar;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSynonym() {
        return synonym;
    }

    public void setSynonym(String synonym) {
        this.synonym = synonym;
    }

    public String getAntonym() {
        return antonym;
    }

    public void setAntonym(String antonym) {
        this.antonym = antonym;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getSimilar() {
        return similar;
    }

    public void setSimilar(String similar) {
        this.similar = similar;
    }
}
