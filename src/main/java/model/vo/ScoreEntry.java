package model.vo;

/**
 * Plain holder with no annotations; rank and total default to 0 and label to null until set.
 */
public class ScoreEntry {
    private float score;
    private int rank;
    private String label;
    private int total;


    public float getScore() {
        return score;
    }

    public int getRank() {
        return rank;
    }

    public String getLabel() {
        return label;
    }

    public int getTotal() {
        return total;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
