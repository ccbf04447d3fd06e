package epic.german.translator.Model;

/**
 * A word with its second text: an example for the word of the day, the meaning for saved and
 * history words (SaveDBHelper stores it in its meaning column), and when it was saved.
 */
public class WordModel {
    private String word;
    private String example;
    /**
     * Set only by the three-argument constructor, and no getter reads it.
     */
    private String created;

    public WordModel() {
    }

    public WordModel(String word, String example) {
        this.word = word;
        this.example = example;
    }

    /**
     * The meaning goes into the example field, so getExample returns it.
     */
    public WordModel(String word, String meaning, String created) {
        this(word, meaning);
        this.created = created;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getExample() {
        return example;
    }

    public void setExample(String example) {
        this.example = example;
    }
}
