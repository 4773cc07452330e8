package app.content;

// Continuation state for the suspend function BaseLoader.findByName
public final class FindByNameContinuation extends x5.c_2 {
    public final BaseLoader owner;
    public int resultLabel;
    public Object result;
    public String argument;

    public FindByNameContinuation(BaseLoader owner, v5.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object f(Object value) {
        result = value;
        // Setting the sign bit marks a resume, so findByName continues from the state saved here
        // instead of starting over.
        resultLabel |= 0x80000000;
        return BaseLoader.findByName(owner, null, this);
    }
}
