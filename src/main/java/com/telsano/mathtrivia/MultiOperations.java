package com.telsano.mathtrivia;

import java.util.ArrayList;
import java.util.Random;

/**
 * Pairs a question's display text with its expected integer answer; the activities compare typed
 * digits against ans.
 */
public class MultiOperations {
    String word;
    int ans;
    public MultiOperations(String name,int eh){
        word=name;
        ans=eh;
    }
    public static void main(String[]args){

    }
    public static void newQuestion(){

        ArrayList<MultiOperations> word=new ArrayList<MultiOperations>();
        Random pointOne=new Random(System.currentTimeMillis());
        Random pointTwo=new Random(System.nanoTime());
        int val1=pointOne.nextInt(100)+1;
        int val2=pointOne.nextInt(100)+1;
        String put;
        int same=pointTwo.nextInt(4);
        switch (same){
            case 0:
                put=val1+" + "+val2;
                word.add(new MultiOperations(""+put,val1+val2));
                break;
            case 1:
                put=val1+" - "+val2;
                word.add(new MultiOperations(""+put,val1-val2));
                break;
            case 2:
                put=val1+" x "+val2;
                word.add(new MultiOperations(""+put,val1*val2));
                break;
            case 3:
                put=val1+" \u00F7 "+val2;
                // val2 is at least 1, so there is no division by zero. Integer division truncates,
                // e.g. 7 ÷ 2 gives 3.
                int wu=val1/val2;
                word.add(new MultiOperations(""+put,wu));
                break;
            default:
        }
    }
}
