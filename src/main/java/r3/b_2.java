/*
 * Abstract class whose only code is a constructor passing 1 to its superclass.
 */
package r3;

public abstract class b_2 extends v2.a_2 {

    public b_2() {
        super(1);
    }

}
