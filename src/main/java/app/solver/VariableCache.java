/*
 * Holds two pools of up to 256 items each and a 32-slot SolverVariable array, all starting empty.
 */
package app.solver;

import androidx.constraintlayout.core.SolverVariable;
import androidx.core.util.Pools;

public class VariableCache {
    public Pools.SimplePool floatPool = new Pools.SimplePool<>(256);
    public Pools.SimplePool intPool = new Pools.SimplePool<>(256);
    public SolverVariable[] variables = new SolverVariable[32];
}
