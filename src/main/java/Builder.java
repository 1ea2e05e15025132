public final class Builder {
    public Payload payload;
    public Payload secondary = new Payload();
    
    /**
     * Both fields end up holding exactly the references passed in, including null.
     */
    public Builder(final Payload secondary, final Payload payload) {
        this.payload = new Payload();
        this.secondary = secondary;
        this.payload = payload;
    }
}
