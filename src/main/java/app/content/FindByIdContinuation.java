package app.content;

// Continuation state for the suspend function BaseLoader.findById
public final class FindByIdContinuation extends x5.c_2 {
    public final BaseLoader owner;
    public int resultLabel;
    public Object result;
    public int index;

    public FindByIdContinuation(BaseLoader owner, v5.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object f(Object value) {
        result = value;
        // The sign bit flags this call as a resume; the saved index field carries the real
        // argument, hence the 0.
        resultLabel |= 0x80000000;
        return BaseLoader.findById(owner, 0, this);
    }
}
