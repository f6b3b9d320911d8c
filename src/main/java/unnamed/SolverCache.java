/*
 * Groups three object pools, each created with size 256, for solver rows and variables, plus a
 * variable array of 32 slots.
 */
package unnamed;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.SolverVariable;

public class SolverCache {
    public ObjectPool<ArrayRow> rowCache = new ObjectPool<>(256);
    public ObjectPool<ArrayRow> columnCache = new ObjectPool<>(256);
    public ObjectPool<SolverVariable> variableCache = new ObjectPool<>(256);
    public SolverVariable[] variables = new SolverVariable[32];
}
